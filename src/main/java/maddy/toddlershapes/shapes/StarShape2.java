/*
 * Five-pointed star drawn as ten vertices spaced 36 degrees apart, alternating between the full
 * radius and half of it, then filled with even-odd fill.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import maddy.toddlershapes.Paints;

public final class StarShape2 extends Shape {
	/**
	 * Callers pass radius third, before holeX and holeY, and it is moved to fifth for the
	 * superclass.
	 */
	public StarShape2(int currentX, int currentY, int radius, int holeX, int holeY, 
			   Paints color, Paints cellColor, Paint paint) {
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, paint);
	}

	@Override
	public final String getName() { return "star"; }

	@Override
	public final void drawShape(int cx, int cy, Canvas canvas, Paint paint) {
		int radius = this.radius;
		int radius2 = this.radius / 2;
		int sx = 0, sy = 0;
		Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		// p runs from 36 to 360. Even i gives outer tips at 36, 108, 180 (the top), 252 and 324.
		// Odd i gives inner points at radius/2, rounded down.
		for (int i = 0, p = 36; i < 10; i++, p += 36) {
			if (i == 0) {
				path.moveTo(sx = (int)(Math.sin((p * Math.PI) / 180) * radius) + cx, 
			                sy = (int)(Math.cos((p * Math.PI) / 180) * radius) + cy);
			} else {
				// alternate between outer and inner points
				int r = i % 2 == 0 ? radius : radius2;
				path.lineTo((int)(Math.sin((p * Math.PI) / 180) * r) + cx, 
			                (int)(Math.cos((p * Math.PI) / 180) * r) + cy);
			}
		}
		path.lineTo(sx, sy);
		path.close();
		canvas.drawPath(path, paint);
	}
}
