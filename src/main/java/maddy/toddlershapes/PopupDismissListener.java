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
		// to showToddlerWordsDialog and 32 to showColorsPromoDialog, while 24 and 0 reach
		// showUpgradeDialog.
		if ((ToddlerShapes.finishedGames % 4 == 0) && (!ToddlerShapes.isFullVersion)) 
		{
			if ((ToddlerShapes.finishedGames % 20 == 8) && (LanguageManager.isEnglish())) 
			{
				ToddlerShapes.showToddlerWordsDialog(this.shapes);
			} 
			else if ((ToddlerShapes.finishedGames % 20 == 12) && (LanguageManager.isEnglish())) 
			{
				ToddlerShapes.showColorsPromoDialog(this.shapes);
			} 
			else 
			{
				ToddlerShapes.showUpgradeDialog(this.shapes, false, true);}
		}
	}
}
