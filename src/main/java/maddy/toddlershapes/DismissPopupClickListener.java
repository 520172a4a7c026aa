/*
 * Dismisses the stored PopupWindow on any click of the view this listener is registered on.
 */
package maddy.toddlershapes;

import android.view.View;
import android.widget.PopupWindow;

final class DismissPopupClickListener implements View.OnClickListener {
	final ToddlerShapes shapes;
	final PopupWindow window;

	DismissPopupClickListener(ToddlerShapes shapes, PopupWindow window) {
		this.shapes = shapes;
		this.window = window;
	}

	@Override
	public final void onClick(View view) {
		this.window.dismiss();
	}
}
