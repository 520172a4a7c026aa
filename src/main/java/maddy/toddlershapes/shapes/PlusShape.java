/*
 * Plus-sign shape whose twelve outline points are computed once in the constructor as offsets from
 * the centre. drawShape only shifts those points by the given centre and fills the closed path
 * with even-odd fill.
 */
package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import maddy.toddlershapes.Paints;

public final class PlusShape extends Shape {
	private float[] x = new float[12];
	private float[] y = new float[12];
	public PlusShape(int currentX, int currentY, int holeX, int holeY, int radius, 
			   Paints color, Paints cellColor, Paint paint) {
		super(currentX, currentY, holeX, holeY, radius, color, cellColor, paint);
		// precompute the twelve corner offsets of the plus outline
		int i;
		float angle = 0;
		float aux = 15;
		// Outer points lie on the radius circle at 15, 75, 105, 165 degrees and so on, with x from
		// sine and y from cosine, so 0 is straight down. Each i%3==1 point mixes two angles to
		// form an inner corner: i=0 is (0.26r, 0.97r), i=1 is (0.26r, 0.26r) and i=2 is (0.97r,
		// 0.26r).
		for (i = 0; i < 12; i++) {
			if (i % 3 == 1) {
				if (i % 6 == 1) {
					x[i] = (float) (Math.sin((angle * Math.PI) / 180) * this.radius);
					y[i] = (float) (Math.cos((aux * Math.PI) / 180) * this.radius);
				} else {
					x[i] = (float) (Math.sin((aux * Math.PI) / 180) * this.radius);
					y[i] = (float) (Math.cos((angle * Math.PI) / 180) * this.radius);
				}
			} else {
				x[i] = (float) (Math.sin((aux * Math.PI) / 180) * this.radius);
				y[i] = (float) (Math.cos((aux * Math.PI) / 180) * this.radius);
				if (i % 3 == 0) {
					angle = aux; aux += 60;
				} else {
					angle = aux; aux += 30;
				}
			}
		}
	}

	@Override
	public final String getName() { return "plus"; }

	@Override
	public final void drawShape(int cx, int cy, Canvas canvas, Paint paint) {
		float sx = 0, sy = 0;
		Path path = new Path();
		path.setFillType(Path.FillType.EVEN_ODD);
		for (int i = 0; i < 12; i++) {
			if (i == 0) {
				path.moveTo(sx = cx + x[i], sy = y[i] + cy);
			} else {
				path.lineTo(x[i] + cx, y[i] + cy);
			}
		}
		path.lineTo(sx, sy);
		path.close();
		canvas.drawPath(path, paint);
	}
}
