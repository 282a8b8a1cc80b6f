// Silent stand-in for the soup engine's SoundController (see README): the handle of a started
// sound. Nothing plays; its position runs on the display's frame clock.
package soup.display;

public class SoundController {
    final DisplayManager dm;
    final long startms;
    public double volume;

    SoundController(DisplayManager dm, double volume) {
        this.dm = dm;
        this.volume = volume;
        startms = dm.totalms;
    }

    /**
     * Seconds since the sound started.
     */
    public double getPosition() {
        return (dm.totalms-startms)/1000.0;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void stop(int fadems) {
        volume = 0;
    }
}
