/*
 * Bridges a dialog button to the game: the activity handed in at construction is the argument to
 * the static ToddlerShapes.openFullVersionListing, and the which value is ignored.
 */
package maddy.toddlershapes;

import android.content.DialogInterface;

/**
 * Any button press calls openFullVersionListing, the same call UpgradeNowClickListener makes.
 */
final class ColorsUpgradeClickListener implements DialogInterface.OnClickListener {
	final ToddlerShapes shapes;

	ColorsUpgradeClickListener(ToddlerShapes shapes)
	{
		this.shapes = shapes;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		ToddlerShapes.openFullVersionListing(this.shapes);
	}
}
