/*
 * Draws a four-pointed star from eight points joined by quadratic curves, with four rounded points
 * on the diagonals and four inward-curving sides, sized by radius around the given centre.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import maddy.toddlershapes.Paints;

public final class StarShape extends Shape 
{
	public StarShape(int currentX, int currentY, int radius, int holeX, int holeY, Paints color, Paints cellColor, Paint p) 
	{
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, p);
	}
	@Override
	public final String getName() 
	{
		// The name comes from the colour's Paints rather than a constant.
		return this.color.getStarName();
	}
	@Override
	public final void drawShape(final int x, final int y, final Canvas canvas, final Paint paint) {
		final Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		final int radius1 = this.radius - 3;
		final int radius2 = this.radius * 2 / 3;
		final int[] xPoints = { -radius2, radius2, radius1, radius1, radius2, -radius2, -radius1, -radius1 };
		final int[] yPoints = { -radius1, -radius1, -radius2, radius2, radius1, radius1, radius2, -radius2 };
		final int curve1 = this.radius * 2 / 3;
		final int curve2 = this.radius;
		// The curve from point i-1 to point i uses control point i-1. On-axis controls at curve1
		// sit inside the points at radius1 and bend those sides inward, while the diagonal
		// controls at plus or minus radius pull the corners out; with radius 60, radius1 is 57 and
		// radius2 and curve1 are 40.
		final int[] cPtX = { 0, curve2, curve1, curve2, 0, -curve2, -curve1, -curve2 };
		final int[] cPtY = { -curve1, -curve2, 0, curve2, curve1, curve2, 0, -curve2 };
		float prevX = 0.0f;
		float prevY = 0.0f;
		for (int i = 0; i < xPoints.length; ++i) {
			if (i == 0) {
				prevX = xPoints[i] + x;
				prevY = yPoints[i] + y;
				path.moveTo(prevX, prevY);
			}
			else {
				path.quadTo(cPtX[i - 1] + x, cPtY[i - 1] + y, xPoints[i] + x, yPoints[i] + y);
			}
		}
		// The eighth curve runs from point 7 back to point 0 through control point 7.
		path.quadTo(cPtX[xPoints.length - 1] + x, cPtY[xPoints.length - 1] + y, prevX, prevY);
		path.close();
		canvas.drawPath(path, paint);
	}
}
