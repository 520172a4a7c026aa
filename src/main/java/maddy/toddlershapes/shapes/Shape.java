package maddy.toddlershapes.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import maddy.toddlershapes.Paints;

/**
 * Base for drawable shapes. currentX, currentY is where the shape's centre is now and holeX, holeY
 * the centre of its hole; subclasses draw relative to the coordinates passed into drawShape.
 */
public abstract class Shape 
{
    /**
     * The 150 defaults are always overwritten by the constructor.
     */
    public int currentX = 150;
    public int currentY = 150;
    public int cellSize;
    public int holeX;
    public int holeY;
    public boolean filled = false;
    public boolean visible = true;
    public int slot;
    public Paints color;
    protected Paint paint;
    Paints cellColor;
    public int radius;

    public Shape(final int currentX, final int currentY, final int holeX, final int holeY, final int radius, final Paints color, final Paints cellColor, final Paint paint) {
        this.color = color;
        this.cellColor = cellColor;
        this.paint = paint;
        this.holeX = holeX;
        this.holeY = holeY;
        this.currentY = currentY;
        this.currentX = currentX;
        this.radius = radius;
    }
    
    public abstract String getName();
    
    public abstract void drawShape(final int x, final int y, final Canvas canvas, final Paint paint);
    
    public final void draw(final Canvas canvas) {
        // The hole's cell: both squares span cellSize on each side of the hole's centre. With
        // cellSize at its default 0 they have no area.
        canvas.drawRect(this.holeX - this.cellSize, this.holeY - this.cellSize, this.holeX + this.cellSize, this.holeY + this.cellSize, this.cellColor.backgroundPaint);
        canvas.drawRect(this.holeX - this.cellSize, this.holeY - this.cellSize, this.holeX + this.cellSize, this.holeY + this.cellSize, this.color.outlinePaint);
        this.drawShape(this.holeX, this.holeY, canvas, this.paint);
        // Unfilled shapes get the outline drawn after the fill, so it stays on top.
        if (!this.filled) {
            this.drawShape(this.holeX, this.holeY, canvas, this.color.outlinePaint);
        }
    }
}
