/*
 * Triangle with its apex above the centre and its base below, both inset two pixels from the
 * radius square. For r 40, the apex is at cy-38 and the base runs along cy+38 from cx-40 to cx+40.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import maddy.toddlershapes.Paints;

public final class TriangleShape extends Shape {
	public TriangleShape(int currentX, int currentY, int holeX, int holeY, int radius,
						 Paints color, Paints cellColor, Paint paint) {
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, paint);
	}

	@Override
	public final String getName() { return "triangle"; }

	@Override
	public final void drawShape(int cx, int cy, Canvas canvas, Paint paint) {
		int r = radius;
		Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		path.moveTo(cx, cy - r + 2);
		path.lineTo(cx + r, cy + r - 2);
		path.lineTo(cx - r, cy + r - 2);
		path.lineTo(cx, cy - r + 2);
		path.close();
		canvas.drawPath(path, paint);
	}
}
