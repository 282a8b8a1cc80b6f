package com.meldanix;

/**
 * A person in the level. It wanders a tile on each downbeat; when shot it falls and is gone.
 */
public class Bystander extends Actor {
    static final int FALLFRAMES = 20;
    int falling;

    public Bystander(int x, int y, Tile[][] tiles, GameManager manager, Mode_Level level) {
        super(x,y,tiles,manager,level,Resources.gfx_scientists[2]);
    }

    @Override
    public void downbeat(int beat, int bar) {
        if (falling>0)
            return;
        facing = (int) (Math.random()*4);
        image = Resources.gfx_scientists[facing];
        int nx = tile_x+DX[facing];
        int ny = tile_y+DY[facing];
        if (level.isOpen(nx,ny,false,true))
            stepTo(nx,ny);
    }

    public void fall() {
        if (falling==0) {
            falling = FALLFRAMES;
            manager.dm.playSound(Resources.snd_humanfall);
        }
    }

    @Override
    public void poll() {
        super.poll();
        // It drops down out of its place, then is gone.
        if (falling>0) {
            y += 2;
            if (--falling==0)
                level.kill(this);
        }
    }
}
