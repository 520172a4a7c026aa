package maddy.toddlershapes;

import android.content.DialogInterface;

/**
 * Every button of the dialog triggers the same access$400 call, whichever one is pressed.
 */
final class ActionClickListener implements DialogInterface.OnClickListener {
	final ToddlerShapes shapes;

	ActionClickListener(ToddlerShapes shapes) 
	{
		this.shapes = shapes;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		ToddlerShapes.access$400(this.shapes);
	}
}
