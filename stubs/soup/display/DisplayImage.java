// Stand-in for the soup engine's DisplayImage (see README): a picture loaded from a PNG file.
package soup.display;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class DisplayImage {
    public final BufferedImage image;

    public DisplayImage(String filename) throws IOException {
        image = ImageIO.read(new File(filename));
    }

    public DisplayDimension getSize() {
        return new DisplayDimension(image.getWidth(),image.getHeight());
    }
}
