package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import maddy.toddlershapes.Paints;

/**
 * Base for drawable shapes. x, y is the centre, and subclasses draw relative to the coordinates
 * passed into drawShape.
 */
public abstract class Shape 
{
    /**
     * The 150 defaults are always overwritten by the constructor.
     */
    public int width = 150;
    public int height = 150;
    public int borderWidth;
    public int x;
    public int y;
    public boolean filled = false;
    public boolean visible = true;
    public int padding;
    public Paints borderShape;
    protected Paint paint;
    Paints shadowShape;
    public int radius;

    public Shape(final int width, final int height, final int x, final int y, final int radius, final Paints borderShape, final Paints shadowShape, final Paint paint) {
        this.borderShape = borderShape;
        this.shadowShape = shadowShape;
        this.paint = paint;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.radius = radius;
    }
    
    public abstract String getName();
    
    public abstract void drawShape(final int p0, final int p1, final Canvas p2, final Paint p3);
    
    public final void draw(final Canvas canvas) {
        // Both squares span borderWidth on each side of the centre. With borderWidth at its
        // default 0 they have no area.
        canvas.drawRect((float)(this.x - this.borderWidth), (float)(this.y - this.borderWidth), (float)(this.x + this.borderWidth), (float)(this.y + this.borderWidth), this.shadowShape.backgroundPaint);
        canvas.drawRect((float)(this.x - this.borderWidth), (float)(this.y - this.borderWidth), (float)(this.x + this.borderWidth), (float)(this.y + this.borderWidth), this.borderShape.outlinePaint);
        this.drawShape(this.x, this.y, canvas, this.paint);
        // Unfilled shapes get the outline drawn after the fill, so it stays on top.
        if (!this.filled) {
            this.drawShape(this.x, this.y, canvas, this.borderShape.outlinePaint);
        }
    }
}
