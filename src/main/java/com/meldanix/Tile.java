package com.meldanix;

import soup.display.DisplayImage;
import soup.display.sprite.ParticleSprite;
import soup.display.sprite.RectangleList;
import soup.display.sprite.Sprite;
import soup.display.sprite.SpriteWorld;

/**
 * One square of the grid. Its picture follows its type; a hole opens on one beat of each bar, a
 * hit cooler recovers when left alone, and a laser tower fires at the start of every bar.
 */
public class Tile extends Sprite {
    // Pixels a laser shot travels each frame
    static final int LASERSPEED = 8;
    final Mode_Level level;
    public int type;
    public int laserdirection;
    public int bouncebarpos;
    public int coolercounter = 3;
    public float lastcoolerupdate;
    private boolean destroyed;
    private int lastfiredbar = -1;

    public Tile(int x, int y, int type, Mode_Level level) {
        super(x,y,null);
        this.type = type;
        this.level = level;
    }

    /**
     * The building is gone: the tile is floor that shows its ruins.
     */
    public void destroyBuilding() {
        type = 0;
        destroyed = true;
    }

    /**
     * A hole is open during beat bouncebarpos of every bar.
     */
    public boolean holeOpen() {
        return (int) (level.getBarPos()*Mode_Level.BEATS_PER_BAR)==bouncebarpos;
    }

    @Override
    public boolean update(SpriteWorld world, long totalms, int mousex, int mousey, boolean lmousedown,
            boolean lmouseup, RectangleList dirty) {
        float barpos = level.getTotalBarPos();
        // A cooler left alone for two bars after its first hit is back at full strength
        if (type==5 && coolercounter<3 && barpos>=lastcoolerupdate+2) {
            coolercounter = 3;
            level.manager.dm.playSound(Resources.snd_energyup);
        }
        if (type==7 && level.getState()==Mode_Level.STATE_PLAYING && (int) barpos!=lastfiredbar) {
            lastfiredbar = (int) barpos;
            int cx = x+Mode_Level.TILEW/2;
            int cy = y+Mode_Level.TILEH/2;
            level.fireLaser(cx,cy,Actor.DX[laserdirection]*LASERSPEED,Actor.DY[laserdirection]*LASERSPEED);
            world.addSprite(new ParticleSprite(cx,cy,Resources.pfx_biglaserfired.newInstance(),300,true),depth-1);
        }
        image = picture();
        return super.update(world,totalms,mousex,mousey,lmousedown,lmouseup,dirty);
    }

    private DisplayImage picture() {
        switch(type) {
        case 0:
            return destroyed ? Resources.gfx_buildingdestroyed : Resources.gfx_flatspace;
        case 1:
            return Resources.gfx_building;
        case 2:
            return holeOpen() ? Resources.gfx_hole : Resources.gfx_flashinghole;
        case 3:
            return Resources.gfx_mothership;
        case 4:
            return Resources.gfx_buildingdestructible;
        case 5:
            return Resources.gfx_buildingcooling;
        case 7:
            return Resources.gfx_lasertower[laserdirection];
        case 8:
            return Resources.gfx_tunnel_horizontal;
        case 9:
            return Resources.gfx_car;
        default:
            // Type 6 is empty space
            return null;
        }
    }
}
