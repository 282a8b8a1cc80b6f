// Stand-in for the soup engine's DisplayFont (see README): one of Java's own fonts.
package soup.display;

import java.awt.Font;

public class DisplayFont {
    public final Font font;

    public DisplayFont(String name, int size) {
        font = new Font(name,Font.BOLD,size);
    }
}
