package maddy.toddlershapes;

import android.content.DialogInterface;

/**
 * Any button press calls access$400, the same call ActionClickListener makes.
 */
final class ResetClickListener implements DialogInterface.OnClickListener {
	final ToddlerShapes shapes;

	ResetClickListener(ToddlerShapes shapes)
	{
		this.shapes = shapes;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) 
	{
		ToddlerShapes.access$400(this.shapes);
	}
}
