/*
 * Custom view for a drag-and-drop game in which shapes must be moved onto their holes. A touch
 * first goes through pickShape to select the topmost visible unfilled shape. Later moves go
 * through drop, which clamps the shape to the view and snaps it into its hole when close enough.
 * In modes 1 and 2, placing a letter reveals the next index or generates a new set, and filling
 * everything plays a sound and shows the finished popup. onDraw lays out the shapes lazily, draws
 * them, and nudges off-screen shapes upward.
 */
package maddy.toddlershapes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import maddy.toddlershapes.shapes.LetterShape;
import maddy.toddlershapes.shapes.Shape;

public class ShapeCanvas extends View {
	private ShapeGenerator builder = new ShapeGenerator();
	private Shape[] shapes;
	/**
	 * Holds the shape being dragged, or null; moveOrPick uses it to choose between dragging and
	 * picking.
	 */
	private Shape selected;
	private ToddlerShapes game;
	private SharedPreferences preferences;
	int width, height;

	public ShapeCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Returns true while the shape is not on target. Once it snaps, selected is cleared and the
	 * method returns false.
	 */
	private boolean drop(float x, float y) {
		// The clamp keeps the centre at least radius/2 from each edge (integer division). Example:
		// radius 100 gives an offset of 50, so x 20 becomes 50, and with width 480, x 470 becomes
		// 430.
		int offset = selected.radius / 2;
		if (y < offset) {
			y = offset;
		}
		if (x < offset) {
			x = offset;
		}
		if (offset + x > width) {
			x = width - offset;
		}
		if (offset + y > height) {
			y = height - offset;
		}
		selected.currentX = (int) x;
		selected.currentY = (int) y;
		boolean onTarget = false;
		// Snap tolerance is radius/2.2 around the hole's centre. Radius 100 gives about 45 px either
		// way.
		if (selected.holeX - selected.radius / 2.2 < x && selected.holeX + selected.radius / 2.2 > x && 
				selected.holeY - selected.radius / 2.2 < y && selected.holeY + selected.radius / 2.2 > y) {
			selected.currentX = selected.holeX;
			selected.currentY = selected.holeY;
			onTarget = true;
		}
		invalidate();
		selected.filled = onTarget;
		if (selected.filled) {
					SoundLoader.playSound("click");
					boolean lastLetter = false;
					// In modes 1 and 2 shapes form an ordered sequence, and every shape in the
					// array is cast to LetterShape.
					if ((ToddlerShapes.currentMode == 1 
								|| ToddlerShapes.currentMode == 2) 
								&& selected instanceof LetterShape) {
						int lastIndex = ((LetterShape)selected).getIndex();
						int nextIndex = lastIndex + 1;
						// Mode 1 ends after index 4 (1 to 4) and mode 2 after index 3 (A to D).
						// The full version uses 10 and 25.
						if (!ToddlerShapes.isFullVersion) {
							lastLetter = lastIndex == 4 && ToddlerShapes.currentMode == 1 
											|| lastIndex == 3 && ToddlerShapes.currentMode == 2;
						} else {
							lastLetter = lastIndex == 10 && ToddlerShapes.currentMode == 1 
									|| lastIndex == 25 && ToddlerShapes.currentMode == 2;
						}
						if (!lastLetter) {
							boolean nextFound = false;
							for (Shape next : shapes) {
								if (((LetterShape)next).getIndex() == nextIndex) {
									next.visible = true;
									nextFound = true;
								}
							}
							// When the next index is not in the current array, a new set is
							// generated for it. The previous shape is passed in mode 1, or when
							// nextIndex is above 19.
							if (!nextFound) {
								shapes = builder.generateShapes(width, height, 
										ToddlerShapes.currentMode == 1 ? selected : nextIndex > 19 ? selected : null,
										nextIndex);
							}
						}
					}
					// Unless the last letter was placed, the round is done once every shape is filled
					boolean done = true;
					if (!lastLetter) {
						for (Shape shape : shapes) {
							if (!shape.filled) {
								done = false;
								break;
							}
						}
					}
					if (done) {
						SoundLoader.playSound("tada");
						game.showFinishedPopup();
					}
					// Clearing the selection ends the drag. pickShape skips filled shapes, so this
					// one can no longer be picked.
					selected = null;
		}
		return !onTarget;
	}

	public final void layoutShapes() {
		width = getWidth();
		height = getHeight();
		shapes = builder.generateShapes(width, height, null, null);
	}
	
	public final void setPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
		builder.setPreferences(preferences);
	}
	
	public final void setGame(ToddlerShapes game) {
		this.game = game;
	}
	
	public final boolean pickShape(float x, float y) {
		boolean handled = false;
		if (shapes != null) {
			// The search runs from the end, because later shapes are drawn on top and should win a
			// touch.
			for (int i = shapes.length - 1; i >= 0; i--) {
				Shape shape = shapes[i];
				if (shape.visible && !shape.filled) {
					if (shape.currentX - shape.radius < x && shape.currentX + shape.radius > x && 
							shape.currentY - shape.radius < y && shape.currentY + shape.radius > y) {
						selected = shape;
						if (ToddlerShapes.isLanguageSupported() && preferences.getBoolean("playShapeSounds", true)) {
							long now = System.currentTimeMillis();
							// at most one shape sound every 800 ms
							if (lastClickTime < now - 800L) {
								lastClickTime = now;
								SoundLoader.playSound(selected.getName());
							}
						}
						// The picked shape moves to the end of the array, so it draws above the
						// others, and the rest keep their order.
						for (int j = i + 1; j < shapes.length; j++) {
							shapes[j - 1] = shapes[j];
						}
						shapes[shapes.length - 1] = selected;
						break;
					}
				}
			}
			// a touch is reported as handled even when no shape was hit
			handled = true;
		}
		return handled;
	}
	
	/**
	 * Time in milliseconds of the last shape sound, used for the 800 ms limit.
	 */
	long lastClickTime;
	
	/**
	 * Called for each touch movement. It drags the held shape, or tries to pick one when none is
	 * held.
	 */
	public final boolean moveOrPick(float x, float y) {
		if (selected != null) {
			return drop(x, y);
		} else {
			return pickShape(x, y);
		}
	}
	
	/**
	 * Releasing places the shape wherever it is, or snaps it. The selection is cleared whether or
	 * not it landed.
	 */
	public final boolean touchUp(float x, float y) {
		if (selected != null) {
			drop(x, y);
		}
		selected = null;
		return false;
	}


	@Override
	public void onDraw(Canvas canvas) {
		// Layout waits for the first draw, because getWidth and getHeight are only known then.
		if (shapes == null) {
			layoutShapes();
		}
		canvas.drawRect(0, 0, getWidth(), getHeight(), Paints.BG_PAINT.fill);
		// The first pass calls draw on every shape, visible or not, before any shape bodies are
		// painted over them.
		for (int i = 0; i < shapes.length; i++) {
			Shape shape = shapes[i];
			shape.draw(canvas);
		}
		for (int i = 0; i < shapes.length; i++) {
			Shape shape = shapes[i];
			if (shape.visible) {
				if (!shape.filled && shape != selected) {
					// Ensure the bottom of the shape isn't off the
					// visible screen
					if (shape.currentY + shape.radius > height) {
						// The overflow is negative here. Example: height 800, currentY 750, radius
						// 100 gives overflow -50, so the shape rises 5 + 8 = 13 px. invalidate
						// repeats this each frame until the shape's bottom is on screen.
						int overflow = height - shape.currentY - shape.radius;
						shape.currentY -= (5 - overflow / 6);
						invalidate();
					}
				}
				shape.drawShape(shape.currentX, shape.currentY, canvas, shape.color.fill);
				shape.drawShape(shape.currentX, shape.currentY, canvas, shape.color.outline);
			}
		}
	}

}
