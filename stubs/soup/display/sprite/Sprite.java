// Stand-in for the soup engine's Sprite (see README): an image or a text at a place, drawn by its
// SpriteWorld.
package soup.display.sprite;

import java.awt.Color;
import java.awt.Graphics2D;

import com.meldanix.Resources;

import soup.display.DisplayFont;
import soup.display.DisplayImage;
import soup.display.DisplayRectangle;

public class Sprite {
    public int depth;
    public boolean deleteme;
    protected int x, y, w, h;
    protected DisplayImage image;
    String text;
    DisplayFont font;
    int colour, hilitecolour;
    // Its entry in the GUI layout, for a named sprite
    int [] place;
    boolean mouseover;

    public Sprite(int x, int y, DisplayImage image) {
        this.x = x;
        this.y = y;
        this.image = image;
        if (image!=null) {
            w = image.image.getWidth();
            h = image.image.getHeight();
        }
    }

    /**
     * An image placed by the GUI layout under its name.
     */
    public Sprite(SpriteWorld world, DisplayImage image, String name) {
        this(0,0,image);
        place = world.gui.place(world.name,name);
        x = place[0];
        y = place[1];
        w = place[2];
        h = place[3];
    }

    /**
     * A text button placed by the GUI layout, drawn in the game's button look.
     */
    public Sprite(SpriteWorld world, String text, String name) {
        this(world,(DisplayImage) null,name);
        this.text = text;
        font = Resources.buttonfont;
        colour = Resources.col_button;
        hilitecolour = Resources.col_button_hilite;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public DisplayRectangle getArea() {
        return new DisplayRectangle(x,y,w,h);
    }

    public void leftClickedOn() {
    }

    /**
     * A key pressed while the mouse is over the sprite.
     */
    public void doKeyPress(int keycode, char unicode) {
    }

    /**
     * Called each frame before painting; the stand-in repaints everything, so nothing reads the
     * result.
     */
    public boolean update(SpriteWorld world, long totalms, int mousex, int mousey, boolean lmousedown,
            boolean lmouseup, RectangleList dirty) {
        return false;
    }

    public void paint(Graphics2D g) {
        if (image!=null)
            g.drawImage(image.image,x,y,null);
        if (text!=null) {
            g.setFont(font.font);
            g.setColor(new Color(mouseover ? hilitecolour : colour));
            g.drawString(text,x,y+g.getFontMetrics().getAscent());
        }
    }
}
