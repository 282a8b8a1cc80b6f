// Stand-in for the soup engine's Mode (see README): one screen of the game with its sprite world.
package soup.game;

import soup.display.DisplayManager;
import soup.display.sprite.SpriteWorld;

public abstract class Mode {
    public SpriteWorld world;
    public final ModeController parentcontroller;

    public Mode(ModeController parentcontroller) {
        this.parentcontroller = parentcontroller;
    }

    public void enterMode() {
    }

    public void exitMode() {
    }

    public abstract void update(long totalms, long deltams, DisplayManager dm);

    /**
     * Switches dragging the named sprites on and off; switching it off writes the layout back.
     */
    public void toggleGuiEditing() {
        world.gui.toggleEditing();
    }
}
