/*
 * Draws an oval centred on the given point whose bounds reach radius up and down and two thirds of
 * radius left and right.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import maddy.toddlershapes.Paints;

public final class OvalShape extends Shape 
{
	/**
	 * Argument order here is radius before holeX, holeY, unlike Shape's own constructor.
	 */
	public OvalShape(int currentX, int currentY, int radius, int holeX, int holeY, Paints color, Paints cellColor, Paint p) 
	{
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, p);
	}
	@Override
	public final String getName() 
	{
		return "oval";
	}
	@Override
	public final void drawShape(final int x, final int y, final Canvas canvas, final Paint paint) 
	{
		// With radius 30 the box spans x-20 to x+20 and y-30 to y+30.
		canvas.drawOval(new RectF((float) (x - this.radius * (2.0 / 3.0)), y - this.radius, (float) (x + this.radius * (2.0 / 3.0)), y + this.radius), paint);
	}
}
