package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import maddy.toddlershapes.Paints;

public final class CircleShape extends Shape 
{
	/**
	 * Argument order here is radius before x, y, unlike Shape's own constructor.
	 */
	public CircleShape(int width, int height, int radius, int x, int y, Paints borderShape, Paints shadowShape, Paint p) 
	{
		super(width, height, x, y, radius, borderShape, shadowShape, p);
	}
	@Override
	public final String getName() 
	{
		return "circle";
	}
	@Override
	public final void drawShape(final int x, final int y, final Canvas canvas, final Paint shape) 
	{
		// Diameter is twice radius; width and height play no part in drawing.
		canvas.drawCircle((float)x, (float)y, (float)this.radius, shape);
	}
}
