// Stand-in for the soup engine's SpriteWorld (see README): its sprites in depth order, a lower
// depth drawn on top, updated and painted once a frame.
package soup.display.sprite;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Vector;

import soup.display.DisplayDimension;
import soup.display.DisplayKeyEvent;
import soup.display.DisplayManager;
import soup.util.QuickVector;

public class SpriteWorld {
    final DisplayDimension size;
    public final GuiLayout gui;
    final String name;
    final Vector sprites = new Vector();
    final RectangleList dirty = new RectangleList();
    private Sprite background;
    private Sprite dragged;
    private int lastmousex, lastmousey;

    public SpriteWorld(DisplayDimension size, DisplayManager dm, GuiLayout gui, String name) {
        this.size = size;
        this.gui = gui;
        this.name = name;
    }

    public void setBackground(Sprite background) {
        this.background = background;
    }

    public void addSprite(Sprite s) {
        sprites.add(s);
    }

    public void addSprite(Sprite s, int depth) {
        s.depth = depth;
        sprites.add(s);
    }

    public void setDepth(Sprite s, int depth) {
        s.depth = depth;
    }

    public int getSpriteCount() {
        return sprites.size();
    }

    public Sprite getSprite(int i) {
        return (Sprite) sprites.get(i);
    }

    /**
     * Hands the frame's click and keys to the sprites under the mouse, updates every sprite, drops
     * the deleted ones and paints the background and the rest.
     */
    public void updateAndPaint(DisplayManager dm, long totalms) {
        if (gui.editing)
            drag(dm.mousex,dm.mousey,dm.lmousedown);
        QuickVector events = dm.getKeyEvents();
        // Sprites added during the updates take part from the next frame
        Object [] all = sprites.toArray();
        for(int i=0;i<all.length;i++) {
            Sprite s = (Sprite) all[i];
            s.mouseover = s.getArea().contains(dm.mousex,dm.mousey);
            if (s.mouseover && !gui.editing) {
                if (dm.lmouseup)
                    s.leftClickedOn();
                for(int j=0;j<events.size();j++) {
                    DisplayKeyEvent e = (DisplayKeyEvent) events.elementAt(j);
                    if (e.keydown)
                        s.doKeyPress(e.keycode,e.unicode);
                }
            }
            s.update(this,totalms,dm.mousex,dm.mousey,dm.lmousedown,dm.lmouseup,dirty);
        }
        sprites.removeIf(s -> ((Sprite) s).deleteme);
        sprites.sort((a,b) -> Integer.compare(((Sprite) b).depth,((Sprite) a).depth));

        Graphics2D g = dm.screen.createGraphics();
        g.setColor(Color.black);
        g.fillRect(0,0,size.width,size.height);
        background.paint(g);
        for(int i=0;i<sprites.size();i++)
            ((Sprite) sprites.get(i)).paint(g);
        g.dispose();
    }

    /**
     * While the layout is edited, a named sprite under the mouse follows it as long as the button
     * is held.
     */
    private void drag(int mousex, int mousey, boolean lmousedown) {
        if (!lmousedown)
            dragged = null;
        else if (dragged==null) {
            for(int i=0;i<sprites.size();i++) {
                Sprite s = (Sprite) sprites.get(i);
                if (s.place!=null && s.getArea().contains(mousex,mousey))
                    dragged = s;
            }
        }
        else {
            dragged.x = dragged.place[0] += mousex-lastmousex;
            dragged.y = dragged.place[1] += mousey-lastmousey;
        }
        lastmousex = mousex;
        lastmousey = mousey;
    }
}
