/*
 * Holds the game activity without reading it; the empty onClick does nothing, so the dialog just
 * closes when this button is pressed.
 */
package maddy.toddlershapes;

import android.content.DialogInterface;

/**
 * Click handler that does nothing; the held shapes reference is never read.
 */
final class ToddlerWordsLaterClickListener implements DialogInterface.OnClickListener {
	final ToddlerShapes shapes;

	ToddlerWordsLaterClickListener(ToddlerShapes shapes) 
	{
		this.shapes = shapes;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{

	}
}
