/*
 * Stores the displayed items and five label strings at construction, then on each click compares
 * items[which] with those labels in order and makes at most one changeLanguage call with the
 * stored ToddlerShapes.
 */
package maddy.toddlershapes;

import android.content.DialogInterface;
import app.language.Language;

/**
 * Maps the chosen language label to a Language constant and hands it to changeLanguage.
 */
final class LanguageClickListener implements DialogInterface.OnClickListener {
	final ToddlerShapes shapes;
	/**
	 * Must hold the same entries, in the same order, as the dialog shows, since which indexes this
	 * array; a which outside its bounds throws.
	 */
	final CharSequence[] items;
	final String germanLabel;
	final String englishLabel;
	final String frenchLabel;
	final String spanishLabel;
	final String noneLabel;

	LanguageClickListener(ToddlerShapes shapes, CharSequence[] items,
			String germanLabel, String englishLabel, String frenchLabel,
			String spanishLabel, String noneLabel) {
		this.shapes = shapes;
		this.items = items;
		this.germanLabel = germanLabel;
		this.englishLabel = englishLabel;
		this.frenchLabel = frenchLabel;
		this.spanishLabel = spanishLabel;
		this.noneLabel = noneLabel;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// equals runs on the item, so a String item matches a label with the same characters, and
		// an item equal to no label leaves the language as it is.
		CharSequence str = this.items[which];
		if (str.equals(this.germanLabel)) {
			ToddlerShapes.changeLanguage(this.shapes, Language.GERMAN);
		} else if (str.equals(this.englishLabel)) {
			ToddlerShapes.changeLanguage(this.shapes, Language.ENGLISH);
		} else if (str.equals(this.frenchLabel)) {
			ToddlerShapes.changeLanguage(this.shapes, Language.FRENCH);
		} else if (str.equals(this.spanishLabel)) {
			ToddlerShapes.changeLanguage(this.shapes, Language.SPANISH);
		} else if (str.equals(this.noneLabel)) {
			ToddlerShapes.changeLanguage(this.shapes, Language.NONE);
		}

	}
}
