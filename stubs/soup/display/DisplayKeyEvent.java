// Stand-in for the soup engine's DisplayKeyEvent (see README): a key going down or up, with its
// AWT key code and typed character.
package soup.display;

public class DisplayKeyEvent {
    public final int keycode;
    public final char unicode;
    public final boolean keydown;

    public DisplayKeyEvent(int keycode, char unicode, boolean keydown) {
        this.keycode = keycode;
        this.unicode = unicode;
        this.keydown = keydown;
    }
}
