/*
 * Builds the four shapes of one round from the current game mode, the full-version flag and
 * per-type preferences. generateShapes walks the mode's list of shape types in shuffled order. It
 * skips types that are switched off and the second member of each paired group, and starts the
 * list again when it runs out. Each pick gets a border and fill pair from a shuffled palette, a
 * random point in one of six cells of the upper half, and a fixed bottom slot. A non-null toAvoid
 * is returned again in its own slot, and its border colour is kept off the new shapes.
 * setPreferences must run first, and the static cellSize and padding change on every call.
 */
package maddy.toddlershapes;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import maddy.toddlershapes.shapes.CircleShape;
import maddy.toddlershapes.shapes.DiamondShape;
import maddy.toddlershapes.shapes.FlowerShape;
import maddy.toddlershapes.shapes.HeartShape;
import maddy.toddlershapes.shapes.LetterShape;
import maddy.toddlershapes.shapes.MoonShape;
import maddy.toddlershapes.shapes.OvalShape;
import maddy.toddlershapes.shapes.PlusShape;
import maddy.toddlershapes.shapes.PolygonShape;
import maddy.toddlershapes.shapes.Shape;
import maddy.toddlershapes.shapes.SquareShape;
import maddy.toddlershapes.shapes.StarShape;
import maddy.toddlershapes.shapes.StarShape2;
import maddy.toddlershapes.shapes.TriangleShape;

public final class ShapeGenerator
{
    /**
     * One eighth of the game width, so 100 for a width of 800. Each generateShapes call recomputes
     * it and copies it into every returned shape, so readers of this static see the value from the
     * latest call.
     */
    public static int cellSize;
    /**
     * Three quarters of cellSize, so 75 when cellSize is 100. It is the margin around and between
     * layout cells and is passed to every shape constructor.
     */
    public static int padding;

    /**
     * Looked up with the lowercased ShapeType name as key and true as default, so a type with no
     * stored value counts as enabled.
     */
    private SharedPreferences prefs;

    /**
     * Used by shape mode and mixed mode when isFullVersion is false.
     */
    ShapeType[] basicShapes = new ShapeType[]
    {
            ShapeType.Circle, ShapeType.Triangle, ShapeType.Rectangle,
            ShapeType.Star
    };
    /**
     * The only type in colour mode. It is drawn as a StarShape.
     */
    ShapeType[] colorShapes = new ShapeType[]
    {
        ShapeType.Colors
    };
    /**
     * List for mixed mode in the full version. Unlike mainShapes it also holds Letters and
     * Numbers.
     */
    ShapeType[] allShapes = new ShapeType[]
    {
            ShapeType.Circle, ShapeType.Triangle, ShapeType.Rectangle,
            ShapeType.Star, ShapeType.Moon, ShapeType.Diamond, ShapeType.Oval,
            ShapeType.Flower, ShapeType.Polygons, ShapeType.Letters,
            ShapeType.Plus, ShapeType.Numbers, ShapeType.Heart
    };
    ShapeType[] mainShapes = new ShapeType[]
    {
            ShapeType.Circle, ShapeType.Triangle, ShapeType.Rectangle,
            ShapeType.Star, ShapeType.Moon, ShapeType.Diamond, ShapeType.Oval,
            ShapeType.Flower, ShapeType.Polygons, ShapeType.Plus, ShapeType.Heart
    };
    /**
     * Until the type list wraps, at most one type from each row is picked per round: Circle or
     * Oval, and Star or Flower.
     */
    ShapeType[][] pairedShapes = new ShapeType[][]
            {
                    {
                            ShapeType.Circle, ShapeType.Oval
                    },
                    {
                            ShapeType.Star, ShapeType.Flower
                    },
            };

    /**
     * Returns 1..length in random order; the values are 1-based. For 6: a permutation of 1 to 6.
     */
    private static List<Integer> shuffledIndices(final int length)
    {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < length; i++)
        {
            // The values are 1-based because generateShapes subtracts one wherever it uses them as
            // array or grid positions.
            indices.add(i + 1);
        }
        Collections.shuffle(indices);
        return indices;
    }

    /**
     * index is 1-based and Paints holds border/fill pairs. Index n gives the border at 2(n-1);
     * its fill sits at the next slot.
     */
    private static Paints colorForIndex(Integer index)
    {
        // colour mode skips the sixth paint pair
        if (ToddlerShapes.currentMode==3&&index>=6) {
            index++;
        }
        // Outside colour mode, index 3 reads Paints.values()[4] as the border. In colour mode,
        // index 6 becomes 7 and reads [12]. The increment only changes this method's copy of the
        // Integer, so a caller that needs the matching fill must repeat the shift.
        return Paints.values()[2*(index-1)];
    }

    public void setPreferences(final SharedPreferences prefs)
    {
        this.prefs = prefs;
    }

    /**
     * Returns four non-null shapes, one for each bottom slot from 0 to 3. If toAvoid is not null,
     * it is reused in the slot its slot field names. In number or letter mode a non-null toAvoid
     * must be a LetterShape, and its index sets where the sequence continues. startIndex is only
     * read in those two modes, and only when toAvoid is null.
     */
    final Shape[] generateShapes(final int gameWidth, final int gameHeight,
            final Shape toAvoid, final Integer startIndex)
    {
        Shape[] ret;
        // For an 800-wide area this gives cellSize 100 and padding 75.
        cellSize = gameWidth / 8;
        padding = 3 * cellSize / 4;

        // initialisation
        List<Integer> indices;
        ShapeType[] masterShapeTypes;
        // Number, alphabet and colour modes have a single type. shapeTypeIndex wraps back to 0
        // after every pick, so only the first entry of the list of ones is read, and every shape
        // gets that type.
        if (ToddlerShapes.currentMode == 1)
        {
            // number mode
            indices = Arrays.asList(new Integer[]
            {
                    1, 1, 1, 1
            });
            masterShapeTypes = new ShapeType[]
            {
                ShapeType.Numbers
            };
        }
        else if (ToddlerShapes.currentMode == 2)
        {
            // alphabet mode
            indices = Arrays.asList(new Integer[]
            {
                    1, 1, 1, 1
            });

            masterShapeTypes = new ShapeType[]
            {
                ShapeType.Letters
            };
        }
        else if (ToddlerShapes.currentMode == 3)
        {
            // colour mode
            indices = Arrays.asList(new Integer[]
            {
                    1, 1, 1, 1
            });
            masterShapeTypes = colorShapes;
        }
        else if (ToddlerShapes.currentMode == 0)
        {
            // shape mode
            masterShapeTypes = ToddlerShapes.isFullVersion ? mainShapes : basicShapes;
            // In the free version this shuffles 1 to 4 over basicShapes. With every type enabled,
            // the order 3,1,4,2 gives Rectangle, Circle, Star, Triangle.
            indices = shuffledIndices(masterShapeTypes.length);
        }
        else
        {
            // Mixed mode. This branch is also reached by any mode value outside 0 to 3.
            masterShapeTypes = ToddlerShapes.isFullVersion ? allShapes : basicShapes;
            indices = shuffledIndices(masterShapeTypes.length);
        }
        List<Integer> shapeIndices;
        // Colour mode draws from eight palette positions and the other modes from six. Positions 0
        // to 3 colour the four shapes, and position 4 is the spare.
        if (ToddlerShapes.currentMode == 3) {
          shapeIndices = shuffledIndices(8);
        }
        else {
          shapeIndices = shuffledIndices(6);
        }
        // A permutation of the six layout cells. Only the first four are used, so no two shapes
        // share a cell.
        List<Integer> offsetIndices = shuffledIndices(6);
        ret = new Shape[4];
        // Values already drawn this round are marked here, and a draw repeats until it hits an
        // unmarked one.
        boolean[] usedLetters = new boolean[26];
        boolean[] usedNumbers = new boolean[26];
        // set when no shape enabled in the preferences was found on a full pass
        boolean ignorePrefs = false;
        // set once every shape type has been tried, after which paired shapes may repeat
        boolean wrapped = false;
        boolean[] pairsUsed = new boolean[pairedShapes.length];
        ShapeType shapeType;
        int i = 0;
        int shapeTypeIndex = 0;
        // The label lets the paired-shape scan skip straight to the next type.
        next: while (i < 4)
        {
            // Running past the end restarts the list and allows repeated and paired types. If this
            // happens before any shape is picked, no type is enabled, so preferences are ignored
            // from then on; otherwise the loop could not end.
            if (shapeTypeIndex >= masterShapeTypes.length)
            {
                shapeTypeIndex = 0;
                wrapped = true;
                if (i == 0)
                {
                    ignorePrefs = true;
                }
                continue;
            }
            shapeType = masterShapeTypes[indices.get(shapeTypeIndex) - 1];
            // prefs must have been given through setPreferences unless ignorePrefs is already set.
            if (!ignorePrefs && !prefs.getBoolean(shapeType.name().toLowerCase(), true))
            {
                shapeTypeIndex++;
                continue;
            }
            // Before the wrap, a type whose group flag is already set is passed over; otherwise
            // the type sets its group's flag. For example, once Oval is picked, a later Circle in
            // the same pass is skipped.
            if (!wrapped){
              for (int j = 0; j < pairedShapes.length; j++) {
                ShapeType pair[] = pairedShapes[j];
                for (int k = 0; k < pair.length; k++) {
                  if (pair[k] == shapeType) {
                    if (pairsUsed[j]) {
                      shapeTypeIndex++;
                      continue next;
                    }
                    else {
                      pairsUsed[j] = true;
                      break;
                    }
                  }
                }
              }
            }

            // The fixed bottom slot is at x = cellSize, 3, 5 or 7 times cellSize for slots 0 to 3
            // (100, 300, 500 and 700 for a width of 800). Its y is one cell above the bottom edge.
            int shapeTop = gameHeight - cellSize;
            int shapeRight = cellSize + (2*(i) * cellSize);
            Shape currentShape = null;
            // Palette positions 0 to 3 are distinct, so at most one new shape can share toAvoid's
            // border. That shape moves to position 4, which differs from all four and therefore
            // from toAvoid's colour.
            Integer index = shapeIndices.get(i);
            Paints shapeBorder = colorForIndex(index);
            if (toAvoid != null && toAvoid.color == shapeBorder)
            {
                index = shapeIndices.get(4);
                shapeBorder = colorForIndex(index);
            }
            Paints shapeFill;
            // index still holds the unshifted palette position here, because colorForIndex only
            // shifted its own copy.
            if (ToddlerShapes.currentMode == 3) {
              // Same shift as in colorForIndex, so the border and the fill come from one pair.
              if (index>=6) {
                index++;
              }
              shapeFill = Paints.values()[2*(index-1)+1];
            } else {
            shapeFill = Paints.values()[2*(index-1)+1];
            }
            int gameTop = gameHeight / 2;
            int columnCount = 3;
            // The width left after three paddings is split into three columns. The upper half of
            // the height is split into three rows, and offsets 0 to 5 only reach the top two.
            int cellWidth = (gameWidth - 3*padding)/columnCount;
            int cellHeight = gameTop / 3;
            int offset = offsetIndices.get(i) - 1;
            int column = offset%columnCount;
            int row = offset/columnCount;
            // For an 800 by 1200 area, cellWidth is 191 and cellHeight is 200. Cell 4 is column 1,
            // row 1, so x falls between 341 and 456 and y between 350 and 474.
            int shapeX = padding + (int) (Math.random() * (cellWidth-padding)) + column*(cellWidth+padding);
            int shapeY = padding + (int) (Math.random() * (cellHeight-padding)) + row*(cellHeight+padding);


            // The slot field is set below. The slot the kept shape held
            // gets that same shape back.
            if (toAvoid == null || toAvoid.slot != i)
            {
                if (shapeType == ShapeType.Circle)
                {
                    currentShape =
                            new CircleShape(shapeX, shapeY,
                                    padding, shapeRight, shapeTop, shapeBorder,
                                    shapeFill, Paints.BG_PAINT.paint);
                }
                else if (shapeType == ShapeType.Oval)
                {
                    currentShape =
                            new OvalShape(shapeX, shapeY, padding, shapeRight,
                                    shapeTop, shapeBorder, shapeFill, Paints.BG_PAINT.paint);
                }
                else if (shapeType == ShapeType.Triangle)
                {
                    currentShape =
                            new TriangleShape(shapeX, shapeY, shapeRight,
                                    shapeTop, padding, shapeBorder, shapeFill, Paints.BG_PAINT.paint);
                }
                else if (shapeType == ShapeType.Rectangle)
                {
                    currentShape =
                            new SquareShape(shapeX, shapeY, shapeRight,
                                    shapeTop, padding, shapeBorder, shapeFill, Paints.BG_PAINT.paint);
                }
                else if (shapeType == ShapeType.Star)
                {
                    currentShape =
                            new StarShape2(shapeX, shapeY, padding, shapeRight,
                                    shapeTop, shapeBorder, shapeFill, Paints.BG_PAINT.paint);
                }
                else if (shapeType == ShapeType.Flower)
                {
                    currentShape =
                            new FlowerShape(shapeX, shapeY, padding, shapeRight,
                                    shapeTop, shapeBorder, shapeFill, Paints.BG_PAINT.paint);
                }
                else if (shapeType == ShapeType.Colors)
                {
                    currentShape =
                            new StarShape(shapeX, shapeY, padding, shapeRight,
                                    shapeTop, shapeBorder, shapeFill, Paints.BG_PAINT.paint);
                }
                else if (shapeType == ShapeType.Polygons)
                {
                    // The last constructor argument is 8, 6 or 5 with equal chance.
                    int numSides = (int) (Math.random() * 3);
                    if (numSides == 0)
                    {
                        currentShape =
                                new PolygonShape(shapeX, shapeY,
                                        shapeRight, shapeTop, padding, shapeBorder,
                                        shapeFill, Paints.BG_PAINT.paint, 8);
                    }
                    else
                    {
                        if (numSides == 1)
                        {
                            currentShape =
                                    new PolygonShape(shapeX, shapeY, shapeRight,
                                            shapeTop, padding, shapeBorder,
                                            shapeFill, Paints.BG_PAINT.paint, 6);
                        }
                        else
                        {
                            currentShape =
                                    new PolygonShape(shapeX, shapeY, shapeRight,
                                            shapeTop, padding, shapeBorder,
                                            shapeFill, Paints.BG_PAINT.paint, 5);
                        }
                    }
                }
                else if (shapeType == ShapeType.Heart)
                {
                    currentShape =
                            new HeartShape(shapeX, shapeY, shapeRight,
                                    shapeTop, padding, shapeBorder,
                                    shapeFill, Paints.BG_PAINT.paint);
                }
                else if (shapeType == ShapeType.Moon)
                {
                    currentShape =
                            new MoonShape(shapeX, shapeY, padding, shapeRight,
                                    shapeTop, shapeBorder,
                                    shapeFill, Paints.BG_PAINT.paint);
                }
                else if (shapeType == ShapeType.Letters)
                {
                    String letter = null;
                    int rand;
                    // In alphabet mode the draw range holds exactly as many values as there are
                    // new shapes, so together the draws fill it.
                    do
                    {
                        if (ToddlerShapes.currentMode == 2)
                        {
                            int start = 1;
                            if (toAvoid != null)
                            {
                                start =
                                        ((LetterShape) toAvoid).getIndex() + 1;
                            }
                            else if (startIndex != null)
                            {
                                start = startIndex;
                            }
                            else
                            {
                                start = 0;
                            }
                            // If toAvoid has index 4, the three new letters are 5 to 7, F to H.
                            // With no toAvoid and no startIndex, the new letters are 0 to 3, A to
                            // D.
                            int max = toAvoid != null ? 3 : 4;
                            rand = (int) (Math.random() * max) + start;
                        }
                        else
                        {
                            // Outside alphabet mode any of the 26 letters can appear, with no
                            // repeats within the round.
                            rand = (int) (Math.random() * 26d);
                        }
                    } while (usedLetters[rand]);
                    usedLetters[rand] = true;
                    letter = String.valueOf((char) ('A' + rand));

                    currentShape =
                            new LetterShape(shapeX, shapeY, shapeRight,
                                    shapeTop, padding, shapeBorder, shapeFill,
                                    Paints.BG_PAINT.paint, letter, rand);
                    // Since the range is filled, exactly one new letter equals start and stays
                    // visible.
                    if (ToddlerShapes.currentMode == 2)
                    {
                        int start = 1;
                        if (toAvoid != null)
                        {
                            start = ((LetterShape) toAvoid).getIndex() + 1;
                        }
                        else if (startIndex != null)
                        {
                            start = startIndex;
                        }
                        else
                        {
                            start = 0;
                        }
                        // only the next letter in sequence is shown
                        if (rand != start)
                        {
                            currentShape.visible = false;
                        }
                    }
                }
                else if (shapeType == ShapeType.Diamond)
                {
                    currentShape =
                            new DiamondShape(shapeX, shapeY, shapeRight,
                                    shapeTop, padding, shapeBorder,
                                    shapeFill, Paints.BG_PAINT.paint);
                }
                else if (shapeType == ShapeType.Plus)
                {
                    currentShape =
                            new PlusShape(shapeX, shapeY, shapeRight,
                                    shapeTop, padding, shapeBorder,
                                    shapeFill, Paints.BG_PAINT.paint);
                }
                else if (shapeType == ShapeType.Numbers)
                {
                    int rand;
                    do
                    {
                        if (ToddlerShapes.currentMode == 1)
                        {
                            int start = 1;
                            if (toAvoid != null)
                            {
                                start =
                                        ((LetterShape) toAvoid).getIndex() + 1;
                            }
                            else if (startIndex != null)
                            {
                                start = startIndex;
                            }
                            else
                            {
                                // Without toAvoid or startIndex, number mode starts at 1, so a
                                // fresh round draws 1 to 4.
                                start = 1;
                            }
                            int max = toAvoid != null ? 3 : 4;
                            rand = (int) (Math.random() * max) + start;
                        }
                        else
                        {
                            // Outside number mode only the digits 0 to 9 can appear, with no
                            // repeats within the round.
                            rand = (int) (Math.random() * 10d);
                        }
                    } while (usedNumbers[rand]);
                    usedNumbers[rand] = true;
                    String number;
                    // Values of 10 or more are written digit by digit, so 12 becomes "1" followed
                    // by "2".
                    if (rand < 10) {
                      number = String.valueOf((char)('0' + rand));
                    }
                    else {
                      number = String.valueOf((char)('0' + rand/10))+String.valueOf((char)('0' + rand%10));
                    }

                    // Numbers reuse LetterShape with the numeral as its text and the value as its
                    // index. This is why toAvoid is cast to LetterShape in number mode.
                    currentShape =
                            new LetterShape(shapeX, shapeY, shapeRight,
                                    shapeTop, padding, shapeBorder, shapeFill,
                                    Paints.BG_PAINT.paint, number, rand);
                    if (ToddlerShapes.currentMode == 1)
                    {
                        int start = 1;
                        if (toAvoid != null)
                        {
                            start = ((LetterShape) toAvoid).getIndex() + 1;
                        }
                        else if (startIndex != null)
                        {
                            start = startIndex;
                        }
                        else
                        {
                            start = 1;
                        }

                        // only the next number in sequence is shown
                        if (rand != start)
                        {
                            currentShape.visible = false;
                        }
                    }
                }
            }
            else
            {
                // The kept shape keeps its own colour and position. The type, colour and point
                // computed for this slot are dropped, but the type has still marked its pair
                // group.
                currentShape = toAvoid;
            }
            // Recorded here so the next call can recognise this shape's slot through
            // toAvoid.slot.
            currentShape.cellSize = cellSize;
            currentShape.slot = i;

            ret[i] = currentShape;
            // The type index advances with each stored shape, so the next slot takes the next type
            // in the shuffled order.
            shapeTypeIndex++;
            i++;
        }
        return ret;
    }

}
