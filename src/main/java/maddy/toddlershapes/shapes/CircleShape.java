package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import maddy.toddlershapes.Paints;

public final class CircleShape extends Shape 
{
	/**
	 * Argument order here is radius before holeX, holeY, unlike Shape's own constructor.
	 */
	public CircleShape(int currentX, int currentY, int radius, int holeX, int holeY, Paints color, Paints cellColor, Paint p) 
	{
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, p);
	}
	@Override
	public final String getName() 
	{
		return "circle";
	}
	@Override
	public final void drawShape(final int x, final int y, final Canvas canvas, final Paint paint) 
	{
		// Diameter is twice radius.
		canvas.drawCircle(x, y, this.radius, paint);
	}
}
