/*
 * Square shape whose half-side is five-sixths of the radius, rounded down by integer math, so a
 * radius of 60 gives a 100-pixel square centred on the given point.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;

import maddy.toddlershapes.Paints;

public final class SquareShape extends Shape {
	public SquareShape(int currentX, int currentY, int holeX, int holeY, int radius, 
			   Paints color, Paints cellColor, Paint paint) {
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, paint);
	}

	@Override
	public final String getName() { return "square"; }

	@Override
	public final void drawShape(int cx, int cy, Canvas canvas, Paint paint) {
		int r = radius * 5 / 6;
		canvas.drawRect(cx-r, cy-r, cx+r, cy+r, paint);
	}
}
