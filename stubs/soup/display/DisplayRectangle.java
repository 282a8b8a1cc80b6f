// Stand-in for the soup engine's DisplayRectangle (see README): a sprite's area on the screen.
package soup.display;

import java.awt.Rectangle;

public class DisplayRectangle extends Rectangle {

    public DisplayRectangle(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
