package com.meldanix;

import java.awt.event.KeyEvent;
import java.util.Vector;

import soup.display.sprite.ParticleSprite;

/**
 * A player's blob. It takes its keys only on the beat and steps, shoots or absorbs a person the
 * way it faces. State 0 is playing, 1 exited and 2 lost.
 */
public class Avatar extends Actor {
    // Each player's keys for up, right, down, left and shoot
    static final int KEYS[][] = {
        {KeyEvent.VK_UP,KeyEvent.VK_RIGHT,KeyEvent.VK_DOWN,KeyEvent.VK_LEFT,KeyEvent.VK_SPACE},
        {KeyEvent.VK_W,KeyEvent.VK_D,KeyEvent.VK_S,KeyEvent.VK_A,KeyEvent.VK_Q},
        {KeyEvent.VK_I,KeyEvent.VK_L,KeyEvent.VK_K,KeyEvent.VK_J,KeyEvent.VK_U},
        {KeyEvent.VK_NUMPAD8,KeyEvent.VK_NUMPAD6,KeyEvent.VK_NUMPAD5,KeyEvent.VK_NUMPAD4,KeyEvent.VK_NUMPAD0}};
    static final int SHOOT = 4;
    static final int SHOOTFRAMES = 10;
    int state = 0;
    final int [] keys;
    final Vector actors;
    // The action taken on the beat, carried out once the blob stands still
    int action = -1;
    int shootframes;

    public Avatar(int x, int y, Tile[][] tiles, GameManager manager, Mode_Level level, Vector actors, int i) {
        super(x,y,tiles,manager,level,Resources.gfx_blob);
        this.actors = actors;
        // With many blobs per player, every blob follows player 1's keys.
        keys = KEYS[level.manyblobsperplayer ? 0 : i];
    }

    public int getState() {
        return state;
    }

    @Override
    public void handleKey(int keycode, char unicode, int thisbeat, float beatqueue) {
        // A key counts only near the beat
        if (state!=0 || beatqueue>0.25f)
            return;
        for(int k=0;k<keys.length;k++)
            if (keycode==keys[k])
                action = k;
    }

    public void pollKeys(int thisbeat, float beatqueue) {
        if (action<0 || glide>0 || state!=0)
            return;
        if (action==SHOOT)
            shoot();
        else
            step(action);
        action = -1;
    }

    private void shoot() {
        level.shoot(tile_x+DX[facing],tile_y+DY[facing]);
        manager.dm.playSound(Resources.sfx_action_shoot);
        image = Resources.gfx_blobshootanim;
        shootframes = SHOOTFRAMES;
    }

    private void step(int direction) {
        facing = direction;
        int nx = tile_x+DX[direction];
        int ny = tile_y+DY[direction];
        // A person on the tile ahead, or moving onto it, is absorbed
        for(int i=0;i<actors.size();i++) {
            Actor a = (Actor) actors.get(i);
            if (a instanceof Bystander && ((a.tile_x==nx && a.tile_y==ny) || (a.movingX()==nx && a.movingY()==ny))) {
                level.absorb(a.getX(),a.getY());
                level.kill(a);
                manager.dm.playSound(Resources.sfx_bystander);
                return;
            }
        }
        if (level.isOpen(nx,ny,true,false)) {
            stepTo(nx,ny);
            manager.dm.playSound(Resources.sfx_move);
        }
    }

    @Override
    public void poll() {
        super.poll();
        if (shootframes>0 && --shootframes==0)
            image = Resources.gfx_blob;
        if (state!=0 || glide>0)
            return;
        Tile t = tiles[tile_x][tile_y];
        if (t.type==3) {
            state = 1;
            level.world.addSprite(new ParticleSprite(x+Mode_Level.TILEW/2,y+Mode_Level.TILEH/2,Resources.pfx_exit.newInstance(),500,true),-20000);
            manager.dm.playSound(Resources.snd_atexit);
        }
        else if (t.type==6 || (t.type==2 && t.holeOpen())) {
            state = 2;
            manager.dm.playSound(Resources.snd_fall);
        }
    }
}
