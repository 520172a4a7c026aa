/*
 * Draws a crescent as a closed 36-point path built once in the constructor: points 0 to 22 follow
 * an outer circle of the full radius, and points 23 to 35 come back along a same-sized circle
 * shifted left by innerOffset. drawShape only adds the given centre to these stored offsets.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import maddy.toddlershapes.Paints;

public final class MoonShape extends Shape 
{
	private int sides = 36;
	private float[] xPoints;
	private float[] yPoints;

	/**
	 * Argument order here is radius before holeX, holeY, unlike Shape's own constructor.
	 */
	public MoonShape(int currentX, int currentY, int radius, int holeX, int holeY, Paints color, Paints cellColor, Paint paint) 
	{
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, paint);

		int deg = -20;// starting angle in degrees
		// 1.2217304763960306 rad = 70 degrees
		double innerOffset = Math.cos(1.2217304763960306) * radius * 2.0;
		// The int cast applies before the negation and halving; with radius 100, innerOffset is
		// about 68.40, so x1 = (int)65.80 * -1 / 2 = -32, moving every point 32 left.
		int x1 = (int) (radius - innerOffset / 2.0) * -1 / 2;

		this.xPoints = new float[this.sides];
		this.yPoints = new float[this.sides];
		for (int i = 0; i < this.sides; i++) 
		{
			float radius1 = radius;

			if (i < 23) 
			{
				this.xPoints[i] = x1
						+ (float) (radius1 * Math.sin(Math.PI * deg
								/ 180.0));
				this.yPoints[i] = (float) (radius1 * Math.cos(Math.PI
						* deg / 180.0));
			}
			else 
			{
				this.xPoints[i] = x1
						+ (float) (radius1 * Math.sin(Math.PI * deg
								/ 180.0) - innerOffset);
				this.yPoints[i] = (float) (radius1 * Math.cos(Math.PI
						* deg / 180.0));
			}
			// Outer angles run from -20 to 200 in steps of 10; after point 22, deg jumps to 150
			// and the inner arc steps back down to 30.
			if (i < 22) 
			{
				deg += 10;
			}
			else if (i == 22) 
			{
				deg = 150;
			}
			else if (i > 22) 
			{
				deg -= 10;
			}
		}
	}

	@Override
	public final String getName() 
	{
		return "moon";
	}

	@Override
	public final void drawShape(final int x, final int y, final Canvas canvas, final Paint paint) 
	{
		float prevX = 0;
		float prevY = 0;

		final Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);

		for (int i = 0; i < this.sides; ++i) 
		{
			if (i == 0) 
			{
				prevX = x + this.xPoints[i];
				prevY = y + this.yPoints[i];
				path.moveTo(prevX, prevY);
			}
			else 
			{
				path.lineTo(x + this.xPoints[i], y + this.yPoints[i]);
			}
		}

		path.lineTo(prevX, prevY);

		path.close();

		canvas.drawPath(path, paint);

	}
}
