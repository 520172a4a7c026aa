package maddy.toddlershapes;

import android.widget.PopupWindow;
import app.language.LanguageManager;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final ToddlerShapes shapes;

	PopupDismissListener(ToddlerShapes shapes) 
	{
		this.shapes = shapes;
	}

	@Override
	public final void onDismiss() 
	{
		// Redraws first so the canvas is current before any follow-up action.
		this.shapes.refreshCanvas();

		// Only every fourth finished game in the non-full version goes on. With English, 28 goes
		// to access$500 and 32 to access$900, while 24 and 0 reach access$200.
		if ((ToddlerShapes.finishedGames % 4 == 0) && (!ToddlerShapes.isFullVersion)) 
		{
			if ((ToddlerShapes.finishedGames % 20 == 8) && (LanguageManager.isEnglish())) 
			{
				ToddlerShapes.access$500(this.shapes);
			} 
			else if ((ToddlerShapes.finishedGames % 20 == 12) && (LanguageManager.isEnglish())) 
			{
				ToddlerShapes.access$900(this.shapes);
			} 
			else 
			{
				ToddlerShapes.access$200(this.shapes, false, true);}
		}
	}
}
