// Silent stand-in for the soup engine's DisplaySound (see README): there is no sound device, so a
// sound is only its file name.
package soup.display;

public class DisplaySound {
    public final String filename;

    public DisplaySound(String filename) {
        this.filename = filename;
    }
}
