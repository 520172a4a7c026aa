/*
 * Shows a one-time message dialog keyed by an id, until the user confirms it. The "Ok" button's
 * OkClickListener sets a per-id flag in shared preferences, and showMessage checks that flag
 * before building the dialog. "Show Again Later" leaves the flag unset, so the next call shows the
 * dialog again.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class MessageDialog {

    public static boolean showMessage(Context context, String message, String title, Integer id) {
        try {
            // The file name must match the one OkClickListener writes, or the confirmation flag is
            // never seen here.
            final SharedPreferences prefs =
                    context.getSharedPreferences(context.getPackageName() + "_preferences",
                            Activity.MODE_PRIVATE);

            // Only shown until the user confirms it with "Ok"
            if (!prefs.getBoolean("message_" + id, false)) {
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                dialog.setTitle(title);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new OkClickListener(context, id));
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Show Again Later", new LaterClickListener());
                dialog.setMessage(message);
                dialog.show();
                return true;
            }
        } catch (Exception e) {
        }

        // Also returns false when any step throws, because the exception is swallowed.
        return false;
    }


}
