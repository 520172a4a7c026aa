package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import maddy.toddlershapes.Paints;

public final class OvalShape extends Shape 
{
	/**
	 * Argument order here is radius before x, y, unlike Shape's own constructor.
	 */
	public OvalShape(int width, int height, int radius, int x, int y, Paints borderShape, Paints shadowShape, Paint p) 
	{
		super(width, height, x, y, radius, borderShape, shadowShape, p);
	}
	@Override
	public final String getName() 
	{
		return "oval";
	}
	@Override
	public final void drawShape(final int x, final int y, final Canvas canvas, final Paint paint) 
	{
		// The oval is 4/3 of radius wide and 2 times radius tall. Radius 30 gives 40 by 60.
		canvas.drawOval(new RectF((float) (x - this.radius * (2.0 / 3.0)), y - this.radius, (float) (x + this.radius * (2.0 / 3.0)), y + this.radius), paint);
	}
}
