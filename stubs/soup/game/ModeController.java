// Stand-in for the soup engine's ModeController (see README): holds the current mode and hands it
// each frame.
package soup.game;

import soup.display.DisplayManager;

public class ModeController {
    public Mode mode;

    /**
     * Leaves the old mode and enters the new one at once, even from inside the old mode's update.
     */
    public void setMode(Mode newmode) {
        if (mode!=null)
            mode.exitMode();
        mode = newmode;
        mode.enterMode();
    }

    public void update(long totalms, long deltams, DisplayManager dm) {
        mode.update(totalms,deltams,dm);
    }
}
