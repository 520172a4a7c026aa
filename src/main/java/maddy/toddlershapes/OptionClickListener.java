package maddy.toddlershapes;

import android.content.DialogInterface;

/**
 * Any button press calls access$1000, whichever button it was.
 */
final class OptionClickListener implements DialogInterface.OnClickListener {
	final ToddlerShapes shapes;

	OptionClickListener(ToddlerShapes shapes) 
	{
		this.shapes = shapes;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) 
	{
		ToddlerShapes.access$1000(this.shapes);
	}
}
