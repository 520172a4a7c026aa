/*
 * Records that the user confirmed a message by setting "message_" plus the id to true in the same
 * preferences file that MessageDialog reads.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class OkClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final Integer id;

    OkClickListener(Context context, Integer id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final SharedPreferences prefs =
                context.getSharedPreferences(context.getPackageName() + "_preferences",
                        Activity.MODE_PRIVATE);
        final SharedPreferences.Editor ed = prefs.edit();
        // The id is kept as given, so a null id writes the key "message_null".
        ed.putBoolean("message_" + id, true);
        // commit writes synchronously, so the flag is already stored when showMessage next checks
        // it.
        ed.commit();
    }
}
