// Stand-in for the soup engine's ZoomSprite (see README): an image centred on x,y whose scale
// changes by step each frame for the given frames, after which it is deleted.
package soup.display.sprite;

import java.awt.Graphics2D;

import soup.display.DisplayImage;

public class ZoomSprite extends Sprite {
    float scale;
    final float step;
    int frames;

    public ZoomSprite(int x, int y, DisplayImage image, float scale, float step, int frames) {
        super(x,y,image);
        this.scale = scale;
        this.step = step;
        this.frames = frames;
    }

    @Override
    public boolean update(SpriteWorld world, long totalms, int mousex, int mousey, boolean lmousedown,
            boolean lmouseup, RectangleList dirty) {
        scale += step;
        if (--frames<=0)
            deleteme = true;
        return super.update(world,totalms,mousex,mousey,lmousedown,lmouseup,dirty);
    }

    @Override
    public void paint(Graphics2D g) {
        int sw = (int) (w*scale);
        int sh = (int) (h*scale);
        g.drawImage(image.image,x-sw/2,y-sh/2,sw,sh,null);
    }
}
