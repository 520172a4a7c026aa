package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import maddy.toddlershapes.Paints;

public final class TriangleShape extends Shape {
	public TriangleShape(int width, int radius, int padding, int filled, int borderWidth,
						 Paints borderShape, Paints shadowShape, Paint paint) {
		super(width, radius, padding, filled, borderWidth, borderShape, shadowShape, paint);
	}

	@Override
	public final String getName() { return "triangle"; }

	@Override
	public final void drawShape(int cx, int cy, Canvas canvas, Paint paint) {
		int r = radius;
		Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		// The apex and the base are each inset 2 pixels, so the triangle is 2r wide and 2r − 4
		// high.
		path.moveTo(cx, cy - r + 2);
		path.lineTo(cx + r, cy + r - 2);
		path.lineTo(cx - r, cy + r - 2);
		path.lineTo(cx, cy - r + 2);
		path.close();
		canvas.drawPath(path, paint);
	}
}
