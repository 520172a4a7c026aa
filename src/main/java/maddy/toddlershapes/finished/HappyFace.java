/*
 * Draws a smiley face scaled to the view's width over a frame, where the outline paint fills the
 * view and black covers all but a 5-pixel border. Each onDraw pass narrows the mouth's start angle
 * by one and calls invalidate for another pass, until it reaches 30.
 */
package maddy.toddlershapes.finished;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import maddy.toddlershapes.Paints;

public class HappyFace extends View {
	/**
	 * Start of the mouth arc in degrees. The sweep is 180 minus twice this value, so 60 draws a
	 * 60-degree arc centred on straight down and 30 draws a 120-degree arc.
	 */
	private int mouthAngle = 60;
	private Paint outlinePaint = new Paint(Color.argb(255, 0, 0, 0));
	private Paint fillPaint;
	public HappyFace(Context context, AttributeSet attrs) {
		super(context, attrs);
		outlinePaint.setColor(Color.rgb(187, 187, 0));
		outlinePaint.setAntiAlias(true);
		fillPaint = new Paint();
		fillPaint.setColor(Color.rgb(247, 255, 29));
		fillPaint.setAntiAlias(true);
	}
	@Override
	public void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		float r = width / 4.0f;
		canvas.drawRect(0.0f, 0.0f, width, height, outlinePaint);
		canvas.drawRect(5.0f, 5.0f, width - 5, height - 5, Paints.BLACK.paint);
		int cx = width / 2;
		int cy = height / 2;
		canvas.drawCircle(cx, cy, r, fillPaint);
		// Eye half-sizes. For a width of 300, r is 75, eyex 10 and eyey 15, so each eye is a 20×30
		// oval centred 30 pixels to the side of the face centre and 25 above it.
		float eyex = width / 15.0f / 2.0f;
		float eyey = width / 10.0f / 2.0f;
		canvas.drawOval(new RectF(cx - r / 2.5f - eyex, 
												    cy - r / 3.0f - eyey,
													cx - r / 2.5f + eyex,
													cy - r / 3.0f + eyey
													), Paints.BLACK.paint);
		canvas.drawOval(new RectF(cx + r / 2.5f - eyex,
								  cy - r / 3.0f - eyey,
								  cx + r / 2.5f + eyex,
								  cy - r / 3.0f + eyey
								  ), Paints.BLACK.paint);
		canvas.drawArc(new RectF(cx - r / 2.0f - eyex,
								 cy - r / 3.0f - 2.0f * eyey / 3.0f,
								 cx + r / 2.0f + eyex,
								 cy + r / 3.0f + eyey * 4.0f / 3.0f), mouthAngle, 180 - mouthAngle * 2, false, Paints.SMILEY_MOUTH.arcPaint);
		// widen the smile one step per frame until it reaches its final angle
		if (mouthAngle > 30) {
			mouthAngle--;
			invalidate();
		}
	}
}
