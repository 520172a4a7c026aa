/*
 * Handler for the neutral button that does nothing, so the message stays unconfirmed.
 */
package app.dialogs;

import android.content.DialogInterface;

final class LaterClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
