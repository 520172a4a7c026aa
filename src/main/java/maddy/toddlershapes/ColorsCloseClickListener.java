/*
 * Stores the activity without using it; with an empty onClick, pressing a button bound to this
 * listener only closes the dialog.
 */
package maddy.toddlershapes;

import android.content.DialogInterface;

/**
 * Click handler that does nothing; the held shapes reference is never read.
 */
final class ColorsCloseClickListener implements DialogInterface.OnClickListener {
	final ToddlerShapes shapes;

	ColorsCloseClickListener(ToddlerShapes shapes)
	{
		this.shapes = shapes;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
