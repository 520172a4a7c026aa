/*
 * Draws a text string, such as a letter or a number, centred on a point and maps it to a name: the
 * lower-case letter for strings starting with A to Z, otherwise a number word chosen by index. The
 * wide and multiChar flags are set once from the string and pick text size and horizontal scale in
 * drawShape.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import java.util.Locale;
import maddy.toddlershapes.Paints;

public final class LetterShape extends Shape 
{
	private boolean wide;
	private boolean multiChar;
	private String letter;
	private int index;

	public LetterShape(int currentX, int currentY, int holeX, int holeY, int radius, Paints color, Paints cellColor, Paint p, String letter, int index) 
	{
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, p);
		this.letter = letter;
		this.index = index;

		// Only the exact strings Q and J count as wide, and the flag only changes text size below
		// API level 14.
		if ((this.letter.equals("Q")) || (this.letter.equals("J"))) 
		{
			this.wide = true;
		}

		if (this.letter.length() > 1) 
		{
			this.multiChar = true;
		}

	}

	@Override
	public final String getName()
	{
		String lang = "";
		char c = letter.charAt(0);

		if ((c < 'A') || (c > 'Z')) 
		{
			// Here the name comes from index, not from the text, so index must be 0 to 10; other
			// values log, print a stack trace and return a.
			switch (this.index) 
			{
				case 0:
					lang = "zero";
					break;
				case 1:
					lang = "one";
					break;
				case 2:
					lang = "two";
					break;
				case 3:
					lang = "three";
					break;
				case 4:
					lang = "four";
					break;
				case 5:
					lang = "five";
					break;
				case 6:
					lang = "six";
					break;
				case 7:
					lang = "seven";
					break;
				case 8:
					lang = "eight";
					break;
				case 9:
					lang = "nine";
					break;
				case 10:
					lang = "ten";
					break;
				default:
					Log.e("Letter", "invalid letter");
					Thread.dumpStack();
					lang = "a";
			}
		}
		else 
		{
			lang = this.letter.toLowerCase(Locale.ROOT);
		}

		return lang;
	}

	@Override
	public final void drawShape(final int x, final int y, final Canvas canvas, final Paint paint) 
	{
		if (this.multiChar) 
		{
			paint.setTextScaleX(0.85f);
		}
		else 
		{
			paint.setTextScaleX(1.0f);
		}

		if ((this.wide) && (Build.VERSION.SDK_INT < 14)) 
		{
			paint.setTextSize((int)(this.radius * 2.0d));
		}
		else 
		{
			paint.setTextSize((int)(this.radius * 2.6d));
		}

		final Rect bounds = new Rect();
		final float width = paint.measureText(this.letter);
		// Height uses only the first character's bounds; negating centerY puts that character's
		// vertical middle on y. Text size and scale stay set on the caller's paint after the call.
		paint.getTextBounds(this.letter, 0, 1, bounds);
		final float height = -1.0f * bounds.centerY();

		canvas.drawText(this.letter, x - width / 2.0f, y + height, paint);
	}

	public final int getIndex() 
	{
		return this.index;
	}
}
