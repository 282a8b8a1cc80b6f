// Stand-in for the soup engine's Point (see README): a tile or pixel position.
package soup.util;

public class Point extends java.awt.Point {

    public Point(int x, int y) {
        super(x, y);
    }
}
