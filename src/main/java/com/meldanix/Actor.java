package com.meldanix;

import soup.display.DisplayImage;
import soup.display.sprite.Sprite;

/**
 * Something that stands on the grid and acts on the beat. A step glides it from its tile onto the
 * next one over a few frames.
 */
public abstract class Actor extends Sprite {
    // Up, right, down, left, in the order of laserdirection
    static final int DX[] = {0,1,0,-1};
    static final int DY[] = {-1,0,1,0};
    // Frames a step takes, well inside a beat's 30
    static final int GLIDEFRAMES = 8;
    public int tile_x, tile_y;
    public int dest_tile_x, dest_tile_y;
    final Tile[][] tiles;
    final GameManager manager;
    final Mode_Level level;
    // The way it faces, down at first
    int facing = 2;
    int glide;
    private Tile target;

    Actor(int x, int y, Tile[][] tiles, GameManager manager, Mode_Level level, DisplayImage image) {
        super(0,0,image);
        tile_x = dest_tile_x = x;
        tile_y = dest_tile_y = y;
        this.tiles = tiles;
        this.manager = manager;
        this.level = level;
    }

    public int movingX() {
        return dest_tile_x;
    }

    public int movingY() {
        return dest_tile_y;
    }

    /**
     * Puts the actor on the tile's sprite at once, drawn over it, or else glides it there.
     */
    public void setTilePosition(Tile tile, boolean now) {
        target = tile;
        glide = now ? 0 : GLIDEFRAMES;
        if (now) {
            x = tile.getX();
            y = tile.getY();
            depth = tile.depth-1;
        }
    }

    void stepTo(int nx, int ny) {
        dest_tile_x = nx;
        dest_tile_y = ny;
        setTilePosition(tiles[nx][ny],false);
    }

    public void poll() {
        if (glide>0) {
            x += (target.getX()-x)/glide;
            y += (target.getY()-y)/glide;
            if (--glide==0) {
                tile_x = dest_tile_x;
                tile_y = dest_tile_y;
            }
        }
    }

    public void beat(int beat, int bar) {
    }

    public void downbeat(int beat, int bar) {
    }

    public void handleKey(int keycode, char unicode, int thisbeat, float beatqueue) {
    }

    /**
     * Just above the tile it moves onto, and the one it leaves, so that it is drawn over both.
     */
    public int drawDepth() {
        return Math.min(tiles[tile_x][tile_y].depth,tiles[dest_tile_x][dest_tile_y].depth)-1;
    }
}
