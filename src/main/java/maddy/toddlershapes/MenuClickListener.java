package maddy.toddlershapes;

import android.content.DialogInterface;

/**
 * Routes a menu pick by comparing the chosen label with each known label. The entries in items
 * must equal these strings exactly.
 */
final class MenuClickListener implements DialogInterface.OnClickListener
{
	final ToddlerShapes shapes;
	final CharSequence[] items;
	final String playStory;
	final String play;
	final String langauge;
	final String shapeColorLabels;
	final String blackWhite;
	final String friendlyLetters;
	final String writeTracingMode;
	
	MenuClickListener(ToddlerShapes paramToddlerShapes, CharSequence[] paramArrayOfCharSequence, String paramPlayStory, String paramPlay, String paramLangauge, String paramShapeColorLabels, String paramBlackWhite, String paramFriendlyLetter, String paramWriteTracingMode) 
	{
		this.shapes = paramToddlerShapes;
		this.items = paramArrayOfCharSequence;
		this.playStory = paramPlayStory;
		this.play = paramPlay;
		this.langauge = paramLangauge;
		this.shapeColorLabels = paramShapeColorLabels;
		this.blackWhite = paramBlackWhite;
		this.friendlyLetters = paramFriendlyLetter;
		this.writeTracingMode = paramWriteTracingMode;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) 
	{
		// paramInt indexes items. A label that matches no branch does nothing, and if two labels
		// are equal the earlier branch wins.
		CharSequence str = this.items[paramInt];
		// Story has two branches split on isFullVersion, so a story pick never falls through to
		// the later labels.
		if ((str.equals(this.playStory)) && (ToddlerShapes.isFullVersion)) 
		{
			ToddlerShapes.openPreferences(this.shapes);
		}
		else if ((str.equals(this.playStory)) && (!ToddlerShapes.isFullVersion)) 
		{
			ToddlerShapes.showUpgradeDialog(this.shapes, true, false);
		}
		else if (str.equals(this.play)) 
		{
			ToddlerShapes.showAboutDialog(this.shapes);
		}
		else if (str.equals(this.langauge)) 
		{
			ToddlerShapes.showUpgradeDialog(this.shapes, false, false);
		}
		else if (str.equals(this.shapeColorLabels)) 
		{
			ToddlerShapes.openFullVersionListing(this.shapes);
		}
		else if (str.equals(this.blackWhite)) 
		{
			ToddlerShapes.showToddlerWordsDialog(this.shapes);
		}
		else if (str.equals(this.friendlyLetters)) 
		{
			ToddlerShapes.openLearningNumbersListing(this.shapes);
		}
		else if (str.equals(this.writeTracingMode)) 
		{
			ToddlerShapes.showLanguageDialog(this.shapes);
		}		
	}
}
