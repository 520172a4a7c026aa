/*
 * Draws a diamond as a closed four-point path around the given centre, taller than wide: the side
 * points sit at four fifths of radius and the top and bottom at the full radius.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import maddy.toddlershapes.Paints;

public final class DiamondShape extends Shape 
{
	private int sides = 4;

	public DiamondShape(int currentX, int currentY, int holeX, int holeY, int radius, Paints color, Paints cellColor, Paint p) 
	{
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, p);
	}

	@Override
	public final String getName() 
	{
		return "diamond";
	}

	@Override
    public final void drawShape(final int x, final int y, final Canvas canvas, final Paint paint) 
	{
		float rotation = (float)(360 / this.sides);
		// With 4 sides rotation is 90 and deg starts at 90, so with radius 50 the points are
		// (x+40, y), (x, y-50), (x-40, y), (x, y+50); the int casts turn the tiny sines at 180 and
		// 360 into exactly 0.
		int deg = (int)(45.0f + rotation / 2.0f);
		float prevX = 0.0f;
		float prevY = 0.0f;
		final Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		for (int i = 0; i < this.sides; ++i) 
		{
			int length = this.radius;
			if (i % 2 == 0) 
			{
				length = this.radius * 4 / 5;
			}
			if (i == 0) 
			{
				prevX = (float)(x + (int)(length * Math.sin(Math.PI * deg / 180.0)));
				prevY = (float)(y + (int)(length * Math.cos(Math.PI * deg / 180.0)));
				path.moveTo(prevX, prevY);
			}
			else 
			{
				path.lineTo((float)(x + (int)(length * Math.sin(Math.PI * deg / 180.0))), (float)(y + (int)(length * Math.cos(Math.PI * deg / 180.0))));
			}
			deg += (int)rotation;
		}
		path.lineTo(prevX, prevY);
		path.close();
		canvas.drawPath(path, paint);
	}
}
