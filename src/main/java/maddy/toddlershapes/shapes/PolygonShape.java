/*
 * Regular polygon drawn as vertices on the radius circle. Its name comes from the side count, and
 * any count other than 5 or 6 is named octagon.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import maddy.toddlershapes.Paints;

public final class PolygonShape extends Shape {

	private int sides;

	public PolygonShape(int currentX, int currentY, int holeX, int holeY, int radius, 
						Paints color, Paints cellColor, Paint paint, int sides) {
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, paint);
		this.sides = sides;
	}

	@Override
	public final String getName() { 
		if (sides == 5) return "pentagon";
		if (sides == 6) return "hexagon";
		return "octagon";
	}
	
	@Override
	public final void drawShape(int cx, int cy, Canvas canvas, Paint paint) {
		int radius = this.radius;
		// The first vertex sits half a step from straight down. For 5 sides, 72-degree steps from
		// 36 put a vertex at 180, the top. For 8 sides, integer division gives a step of 45 and a
		// start of 22. Coordinates are truncated to whole pixels.
		int delta = 360 / sides;
		int start = delta / 2;
		int sx = 0, sy = 0;
		Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		for (int i = 0; i < sides; i++) {
			if (i == 0) {
				path.moveTo(sx = (int)(Math.sin((start * Math.PI) / 180) * radius) + cx, 
						    sy = (int)(Math.cos((start * Math.PI) / 180) * radius) + cy);
			} else {
				path.lineTo((int)(Math.sin((start * Math.PI) / 180) * radius) + cx, 
							(int)(Math.cos((start * Math.PI) / 180) * radius) + cy);
			}
			start += delta;
		}
		path.lineTo(sx, sy);
		path.close();
		canvas.drawPath(path, paint);
	}
}
