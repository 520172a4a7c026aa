/*
 * Forwards a dialog button press to the static ToddlerShapes.openFullVersionListing with the
 * activity captured at construction as its argument; which is not read.
 */
package maddy.toddlershapes;

import android.content.DialogInterface;

/**
 * Every button of the dialog triggers the same openFullVersionListing call, whichever one is pressed.
 */
final class UpgradeNowClickListener implements DialogInterface.OnClickListener {
	final ToddlerShapes shapes;

	UpgradeNowClickListener(ToddlerShapes shapes) 
	{
		this.shapes = shapes;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ToddlerShapes.openFullVersionListing(this.shapes);
	}
}
