/*
 * Sends a dialog button press to ToddlerShapes.openToddlerWordsListing, passing the activity
 * stored at construction; the which argument is never read.
 */
package maddy.toddlershapes;

import android.content.DialogInterface;

/**
 * Any button press calls openToddlerWordsListing, whichever button it was.
 */
final class TryToddlerWordsClickListener implements DialogInterface.OnClickListener {
	final ToddlerShapes shapes;

	TryToddlerWordsClickListener(ToddlerShapes shapes) 
	{
		this.shapes = shapes;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		ToddlerShapes.openToddlerWordsListing(this.shapes);
	}
}
