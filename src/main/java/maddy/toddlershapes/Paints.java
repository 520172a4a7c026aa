/*
 * Each constant builds six separate anti-aliased Paint objects for its colour when the enum is
 * first loaded, so drawing code chooses a style by field and never reconfigures a shared Paint.
 * Constant order carries meaning, because a colour's light partner is found by ordinal plus one,
 * so inserting or moving a constant shifts every pair after it.
 */
package maddy.toddlershapes;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * The game's colours. The first nine pairs are a border colour followed by its light partner, as
 * ShapeGenerator indexes values(): pair n sits at 2(n-1) and 2(n-1)+1. Pair 6 has no colour
 * sound, so colour mode skips it.
 */
public enum Paints
{
    RED(Color.rgb(229, 57, 53), "red"),
    RED_LIGHT(Color.rgb(255, 205, 210), null),
    GREEN(Color.rgb(67, 160, 71), "green"),
    GREEN_LIGHT(Color.rgb(200, 230, 201), null),
    BLUE(Color.rgb(30, 136, 229), "blue"),
    BLUE_LIGHT(Color.rgb(187, 222, 251), null),
    ORANGE(Color.rgb(251, 140, 0), "orange"),
    ORANGE_LIGHT(Color.rgb(255, 224, 178), null),
    PURPLE(Color.rgb(142, 36, 170), "purple"),
    PURPLE_LIGHT(Color.rgb(225, 190, 231), null),
    TEAL(Color.rgb(0, 172, 193), null),
    TEAL_LIGHT(Color.rgb(178, 235, 242), null),
    YELLOW(Color.rgb(253, 216, 53), "yellow"),
    YELLOW_LIGHT(Color.rgb(255, 249, 196), null),
    WHITE(Color.rgb(255, 255, 255), "white"),
    WHITE_LIGHT(Color.rgb(224, 224, 224), null),
    PINK(Color.rgb(244, 143, 177), "pink"),
    PINK_LIGHT(Color.rgb(252, 228, 236), null),
    /** Dark, so that every shape colour, white included, shows on it. */
    BG_PAINT(Color.rgb(55, 71, 79), null),
    BLACK(Color.rgb(0, 0, 0), null),
    SMILEY_MOUTH(Color.rgb(78, 52, 46), null);

    /**
     * paint, fill and backgroundPaint are three distinct FILL paints of the same colour, so
     * changing one of them leaves the other two unchanged.
     */
    public final Paint paint;
    public final Paint fill;
    /**
     * outline and outlinePaint are STROKE paints keeping newPaint's 3 pixel width.
     */
    public final Paint outline;
    public final Paint backgroundPaint;
    public final Paint outlinePaint;
    public final Paint arcPaint;
    private final String starName;

    Paints(final int color, final String starName)
    {
        this.starName = starName;
        paint = newPaint(color, Paint.Style.FILL);
        fill = newPaint(color, Paint.Style.FILL);
        outline = newPaint(color, Paint.Style.STROKE);
        backgroundPaint = newPaint(color, Paint.Style.FILL);
        outlinePaint = newPaint(color, Paint.Style.STROKE);
        arcPaint = newPaint(color, Paint.Style.STROKE);
        // Overrides the 3f width that newPaint gave it, so arcs draw thicker than outlines.
        arcPaint.setStrokeWidth(8f);
    }

    private static Paint newPaint(final int color, final Paint.Style style)
    {
        Paint p = new Paint();
        p.setColor(color);
        p.setStyle(style);
        p.setAntiAlias(true);
        // Width affects only the STROKE paints; FILL paints ignore it.
        p.setStrokeWidth(3f);
        return p;
    }

    /**
     * The colour's sound name; null for a light partner or a colour with no sound.
     */
    public String getStarName()
    {
        return starName;
    }
}
