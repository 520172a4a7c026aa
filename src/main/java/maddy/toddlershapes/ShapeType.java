/*
 * Lists the shape kinds. ShapeGenerator uses each lowercased name as a preference key.
 */
package maddy.toddlershapes;

public enum ShapeType
{
    Circle, Triangle, Rectangle, Star, Flower, Polygons, Moon, Letters, Diamond, Plus, Numbers, Heart, Oval, Colors ;
}
