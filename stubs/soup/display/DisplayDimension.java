// Stand-in for the soup engine's DisplayDimension (see README): a width and height.
package soup.display;

import java.awt.Dimension;

public class DisplayDimension extends Dimension {

    public DisplayDimension(int width, int height) {
        super(width, height);
    }

    public int getXCenter() {
        return width/2;
    }
}
