/*
 * Draws a five-petal flower as one closed 95-point path. The constructor computes every point
 * once, as offsets from the centre scaled by radius; drawShape only adds the given x, y and joins
 * them in order.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import maddy.toddlershapes.Paints;

public final class FlowerShape extends Shape 
{
	private int sides = 95;
	private float[] xPoints = new float[sides];
	private float[] yPoints = new float[sides];

	/**
	 * Argument order here is radius before holeX, holeY, unlike Shape's own constructor.
	 */
	public FlowerShape(int currentX, int currentY, int radius, int holeX, int holeY, Paints color, Paints cellColor, Paint paint) 
	{
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, paint);
		float petalXcenter = 0;
		float petalYcenter = 0;

		int deg = 36;// starting angle in degrees
		int arrayIndex = 0;

		// 0.6283185307179586 rad = 36 degrees
		float x1 = (float) Math.cos(0.6283185307179586) * radius / 2.0f;
		float y1 = (float) Math.sin(0.6283185307179586) * radius / 2.0f;

		// five petals of 19 points each
		for (int j = 0; j < 5; j++) {
			// Each petal centre lies x1 from the middle at angle deg, and its 19 points sweep 180
			// degrees from deg-90 to deg+90; deg changes by +72 per petal, giving centres at 36,
			// 108, 180, 252 and 324 degrees.
			petalXcenter = (float) (x1 * Math.sin(Math.PI * deg / 180.0));
			petalYcenter = (float) (x1 * Math.cos(Math.PI * deg / 180.0));
			deg -= 90;
			for (int i = 0; i < 19; i++) {
				// The petal radius runs from y1 at the two ends to 2*y1 at i = 9; with radius 100,
				// x1 is about 40.45 and y1 about 29.39, so petals reach about 58.78 from their
				// centres.
				float petalRadius = (4 - 2 * (float) Math.pow((Math.abs(i - 9) / 9f), 1.5)) * y1 / 2;

				float pointX = (float) (Math.sin(Math.PI * (deg + i * 10) / 180.0) * petalRadius);
				float pointY = (float) (Math.cos(Math.PI * (deg + i * 10)/ 180.0) * petalRadius);

				pointX += petalXcenter;
				pointY += petalYcenter;

				xPoints[arrayIndex] = pointX;
				yPoints[arrayIndex] = pointY;

				arrayIndex++;
			}
			deg += 72 + 90;
		}
	}

	@Override
	public final String getName() 
	{
		return "flower";
	}

	@Override
	public final void drawShape(final int x, final int y, final Canvas canvas,
			final Paint paint) {
		float prevX = 0;
		float prevY = 0;

		final Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);

		for (int i = 0; i < sides; i++) {
			if (i == 0) {
				prevX = x + xPoints[i];
				prevY = y + yPoints[i];
				path.moveTo(prevX, prevY);
			} else {
				path.lineTo(x + xPoints[i], y + yPoints[i]);
			}
		}

		path.lineTo(prevX, prevY);

		path.close();

		canvas.drawPath(path, paint);
	}
}
