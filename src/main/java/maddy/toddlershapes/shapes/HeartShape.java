/*
 * Draws a heart as a closed 36-point path whose offsets from the centre are computed once in the
 * constructor, one for every 10 degrees of the parameter t, and joined in order by drawShape.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import maddy.toddlershapes.Paints;

public final class HeartShape extends Shape 
{
	private float[] xPoints = new float[36];
	private float[] yPoints = new float[36];

	public HeartShape(int currentX, int currentY, int holeX, int holeY, int radius, Paints color, Paints cellColor, Paint paint) 
	{
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, paint);
		// parametric heart curve, scaled by the radius and flipped upright
		for (int i = 0; i < 36; i++) {
			double t = i * 2 * Math.PI / 36;
			xPoints[i] = (float) ((radius * -1 / 18.0) * (16 * Math.pow(Math.sin(t), 3)));
			// With radius 36, t = 0 gives (0, -10), the dip between the lobes; t = pi at i = 18
			// gives the tip (0, 34); and t = pi/2 gives the widest point, x = -32.
			yPoints[i] = (float) ((radius * -1 / 18.0) * (13 * Math.cos(t) - 5 * Math.cos(2 * t) - 2 * Math.cos(3 * t) - Math.cos(4 * t)));
		}
	}

	@Override
	public final String getName() 
	{
		return "heart";
	}

	@Override
	public final void drawShape(final int x, final int y, final Canvas canvas, final Paint paint) 
	{
		float prevX = 0;
		float prevY = 0;

		final Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);

		for (int i = 0; i < 36; i++) 
		{
			if (i == 0) 
			{
				prevX = x + xPoints[i];
				prevY = y + yPoints[i];
				path.moveTo(prevX, prevY);
			} 
			else 
			{
				path.lineTo(x + xPoints[i], y + yPoints[i]);
			}
		}

		path.lineTo(prevX, prevY);

		path.close();

		canvas.drawPath(path, paint);
	}
}
