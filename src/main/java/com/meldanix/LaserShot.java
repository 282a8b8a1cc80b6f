package com.meldanix;

import soup.display.DisplayRectangle;
import soup.display.sprite.ParticleSprite;
import soup.display.sprite.RectangleList;
import soup.display.sprite.SpriteWorld;

/**
 * A tower's shot: a smoke trail that crosses the grid in a straight line and is gone once it has
 * left it.
 */
public class LaserShot extends ParticleSprite {
    final int dx, dy;

    public LaserShot(int x, int y, int dx, int dy, Mode_Level level) {
        super(x,y,Resources.pfx_lasersmoke.newInstance(),0,true);
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * A small area around the shot's point, for the hit test on avatars.
     */
    @Override
    public DisplayRectangle getArea() {
        return new DisplayRectangle(x-5,y-5,10,10);
    }

    @Override
    public boolean update(SpriteWorld world, long totalms, int mousex, int mousey, boolean lmousedown,
            boolean lmouseup, RectangleList dirty) {
        x += dx;
        y += dy;
        if (x<Mode_Level.X1 || y<Mode_Level.Y1 || x>=Mode_Level.X1+Mode_Level.HTILES*Mode_Level.TILEW
                || y>=Mode_Level.Y1+Mode_Level.VTILES*Mode_Level.TILEH)
            deleteme = true;
        return super.update(world,totalms,mousex,mousey,lmousedown,lmouseup,dirty);
    }
}
