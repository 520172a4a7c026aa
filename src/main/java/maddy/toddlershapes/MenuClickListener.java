/*
 * Routes a pick from a menu dialog to a ToddlerShapes static action by comparing the picked item's
 * text with labels stored at construction. The constructor only stores its arguments. onClick
 * reads items[which] and the static isFullVersion flag on every click, so a change to that flag
 * between clicks changes where the customise label leads. Each action receives the stored
 * ToddlerShapes instance.
 */
package maddy.toddlershapes;

import android.content.DialogInterface;

final class MenuClickListener implements DialogInterface.OnClickListener
{
	final ToddlerShapes shapes;
	/**
	 * Must be the array the dialog displays, in the same order, because which is an index into it;
	 * an index past its end throws ArrayIndexOutOfBoundsException.
	 */
	final CharSequence[] items;
	final String customLabel;
	final String aboutLabel;
	final String upgradeWhyLabel;
	final String upgradeLabel;
	final String toddlerWordsLabel;
	final String learningNumbersLabel;
	final String languageLabel;
	
	MenuClickListener(ToddlerShapes shapes, CharSequence[] items, String customLabel, String aboutLabel, String upgradeWhyLabel, String upgradeLabel, String toddlerWordsLabel, String learningNumbersLabel, String languageLabel) 
	{
		this.shapes = shapes;
		this.items = items;
		this.customLabel = customLabel;
		this.aboutLabel = aboutLabel;
		this.upgradeWhyLabel = upgradeWhyLabel;
		this.upgradeLabel = upgradeLabel;
		this.toddlerWordsLabel = toddlerWordsLabel;
		this.learningNumbersLabel = learningNumbersLabel;
		this.languageLabel = languageLabel;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		// which indexes items. A label that matches no branch does nothing, and if two labels
		// are equal the earlier branch wins.
		CharSequence str = this.items[which];
		// Customise has two branches split on isFullVersion, so a customise pick never falls
		// through to the later labels.
		if ((str.equals(this.customLabel)) && (ToddlerShapes.isFullVersion)) 
		{
			ToddlerShapes.openPreferences(this.shapes);
		}
		else if ((str.equals(this.customLabel)) && (!ToddlerShapes.isFullVersion)) 
		{
			// Without the full version, customise shows the upgrade dialog with different flags
			// from those the upgradeWhyLabel branch passes.
			ToddlerShapes.showUpgradeDialog(this.shapes, true, false);
		}
		else if (str.equals(this.aboutLabel)) 
		{
			ToddlerShapes.showAboutDialog(this.shapes);
		}
		else if (str.equals(this.upgradeWhyLabel)) 
		{
			ToddlerShapes.showUpgradeDialog(this.shapes, false, false);
		}
		else if (str.equals(this.upgradeLabel)) 
		{
			ToddlerShapes.openFullVersionListing(this.shapes);
		}
		else if (str.equals(this.toddlerWordsLabel)) 
		{
			ToddlerShapes.showToddlerWordsDialog(this.shapes);
		}
		else if (str.equals(this.learningNumbersLabel)) 
		{
			ToddlerShapes.openLearningNumbersListing(this.shapes);
		}
		else if (str.equals(this.languageLabel)) 
		{
			ToddlerShapes.showLanguageDialog(this.shapes);
		}		
	}
}
