/*
 * Runs one level of a beat-driven tile game. It loads a level text file into a 17 by 11 grid of
 * Tile sprites and creates the player avatars and bystanders as actors that share the tile grid
 * and the actors list. Each frame, update handles the global keys and then runs a three-state
 * machine. The intro countdown starts the looping music. While playing, a beat counter is taken
 * from the music position, and beats, downbeats and key presses are passed to every actor before
 * the end conditions are checked. After the level ends, the mode waits for Enter. Actors call back
 * into isOpen, shoot, fireLaser, absorb, kill and currentBeat, so enterMode must have built the
 * world before any update runs.
 */
package com.meldanix;

import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Vector;

import soup.display.DisplayKeyEvent;
import soup.display.DisplayManager;
import soup.display.DisplayRectangle;
import soup.display.SoundController;
import soup.display.sprite.ParticleSprite;
import soup.display.sprite.RectangleList;
import soup.display.sprite.Sprite;
import soup.display.sprite.SpriteWorld;
import soup.display.sprite.TextSpriteTTF;
import soup.display.sprite.ZoomSprite;
import soup.game.Mode;
import soup.util.Point;
import soup.util.QuickVector;

/**
 * A Mode whose state moves only forward, from STATE_LEVELINTRO to STATE_PLAYING and then to
 * STATE_LEVELCOMPLETED.
 */
public class Mode_Level extends Mode {
    private static final double DEFAULTMUSICVOLUME = 0.5;
    static final int STATE_LEVELINTRO = 0;
    static final int STATE_PLAYING = 1;
    static final int STATE_LEVELCOMPLETED = 2;
    /**
     * Read by update to choose which per-frame routine runs.
     */
    int state = STATE_LEVELINTRO;
    static final long BARLENGTH = 2000;
    final GameManager manager;
    public static final int HTILES = 17;
    public static final int VTILES = 11;
    public static final int TILEW = 50;
    public static final int TILEH = 50;
    public static final int X1 = 87;
    public static final int Y1 = 70;
    /**
     * Indexed as tiles[x][y], with x below HTILES and y below VTILES. Tile (ix,iy) is drawn at
     * pixel (X1+ix*TILEW, Y1+iy*TILEH), so the grid spans x 87 to 937 and y 70 to 620.
     */
    public Tile[][] tiles;
    public static final int BEATS_PER_BAR = 4;
    /**
     * Running count of beats since play began. It is -1 until the first beat is dispatched, and it
     * rises by exactly one per dispatch.
     */
    int beat;
    /**
     * Position inside the current bar measured in beats, in the range 0 up to but not including 4.
     */
    float beat_frac;
    
    Avatar [] avatar;

    /**
     * Holds every live Actor, avatars and bystanders alike. Beats, keys, polling and occupancy
     * checks all walk this list, so removing an actor here takes it out of all of them.
     */
    private Vector actors;
    private TimerBar timerbar;
    private boolean letsexit = false;
    /**
     * Counts down one per frame, so at 60 FPS the intro lasts 30 frames, or half a second.
     */
    private int introcountdown = Resources.FPS / 2;
    SoundController musiccontroller;
    private double musicvolume = DEFAULTMUSICVOLUME;
    /**
     * Filled by setupGameWorld in its column-major scan order, so player 0 gets the leftmost 's'
     * tile, with ties broken by the top row.
     */
    Vector startpositions = new Vector();
    String levelfile;
    final int playernum;
    /**
     * Only stored here and handed on unchanged whenever the level is restarted.
     */
    final boolean manyblobsperplayer;
    private boolean success;
    private float musicpos = 0;

    /**
     * Only stores its arguments. The world, tiles and actors are built later in enterMode.
     */
    public Mode_Level(GameManager manager, String levelfile, int playernum, boolean manyblobsperplayer) {
        super(manager.mc);
        this.manager = manager;
        this.levelfile = levelfile;
        this.playernum = playernum;
        this.manyblobsperplayer = manyblobsperplayer;
    }
    
    @Override
    public void exitMode() {
        super.exitMode();
        if (musiccontroller != null)
            musiccontroller.stop(500);
    }

    /**
     * Order matters here. The actors list must exist before setupGameWorld because 'p' tiles add
     * bystanders to it, and setupGameWorld must run before the avatars because it fills tiles and
     * startpositions.
     */
    @Override
    public void enterMode() {
        // The world is rebuilt on every entry, so a restart through a new Mode_Level starts from a
        // fresh world.
        world = new SpriteWorld(manager.dm.getSize(),manager.dm,manager.gui,"level");
        world.setBackground(new Sprite(0,0,null) {
        });
        world.addSprite(new Sprite(world,"Title screen","titlescreen") {
        
            @Override
            public void doKeyPress(int keycode, char unicode) {
                if(keycode==KeyEvent.VK_ENTER) {
                    if (success)
                        parentcontroller.setMode(new Mode_TitleScreen(manager));
                    else
                        manager.mc.setMode(new Mode_Level(manager,levelfile,playernum,manyblobsperplayer));
                }
            }
        });
        
        // Created before the level is parsed so that addActor can record bystanders during
        // parsing.
        actors = new Vector();
        setupGameWorld();
        // One avatar per player, and the index i becomes the avatar's player number.
        avatar = new Avatar[playernum];
        for(int i=0; i<playernum; i++) {
            Point p;
            // Players beyond the number of 's' tiles all start at tile (1,1).
            if (i<startpositions.size())
                p = (Point) startpositions.elementAt(i);
            else
                p = new Point(1,1);
            avatar[i] = new Avatar(p.x,p.y,tiles,manager,this,actors,i);
            addActor(avatar[i]);
        }

        timerbar = new TimerBar(manager.dm.getSize().getXCenter() - Resources.gfx_timerbar.getSize().getXCenter(),
                manager.dm.getSize().height - Resources.gfx_timerbar.getSize().height,
                Resources.gfx_timerbar,Resources.gfx_beatmarker,this);
        world.addSprite(timerbar,-1000);
        
        // Runs only after every actor exists, then places each one on the Tile under its tile_x
        // and tile_y.
        for(Iterator i=actors.iterator();i.hasNext();) {
            Actor a = (Actor) i.next();
            a.setTilePosition(tiles[a.tile_x][a.tile_y],true);
        }
        
        // Starting at -1 makes the first check in updatePlaying fire, because -1 % 4 is -1 in Java
        // and never equals b, so the first dispatched beat is 0 and it counts as a downbeat.
        beat = -1;
    }

    /**
     * Reads the level into tiles and creates one Tile sprite per cell. Any exception from opening
     * or parsing the file is logged and stops the build at that point.
     */
    private void setupGameWorld() {
        tiles = new Tile[HTILES][VTILES];
        
        try {

            // Open the level file
            InputStreamReader isr = new InputStreamReader(manager.dm.openFile(levelfile));
            BufferedReader br = new BufferedReader(isr);
            
            // Lines that are missing or fail to read become seventeen dots. A dot falls into the
            // default branch, so a short file yields rows of type 0 tiles.
            String [] levelline = new String[17];
            for(int i=0; i<17; i++) {
                try {
                    levelline[i] = br.readLine();
                }
                catch (Exception e) {
                    // Eat any exception and use a default line
                }
                // Deal with a null line
                if (levelline[i]==null)
                    levelline[i] = ".................";
            }
            br.close();
            
            // Everything past the end of a line becomes type 6
            for(int ix=0;ix<HTILES;ix++) {
                // Pixel position of the column. For example, ix = 2 gives x = 87 + 100 = 187.
                int x = X1 + ix*TILEW;
                for(int iy=0;iy<VTILES;iy++) {
                    int y = Y1 + iy*TILEH;
                    // Row iy of the file supplies column ix. A character past the end of a short
                    // line is treated as a space, so it becomes type 6.
                    char tiletype = (ix<levelline[iy].length()) ? levelline[iy].charAt(ix) : ' ';
                    Tile newtile;
                    switch(tiletype) {
                    case ' ':
                        newtile = new Tile(x,y,6,this);
                        break;
                    case 's':
                        newtile = new Tile(x,y,0,this);
                        // A start tile is also a type 0 tile. Its coordinates are queued for the
                        // avatars.
                        startpositions.addElement(new Point(ix,iy));
                        break;
                    case 'x':
                        newtile = new Tile(x,y,3,this);
                        break;
                    case 'e':
                        newtile = new Tile(x,y,5,this);
                        break;
                    case 't':
                        newtile = new Tile(x,y,8,this);
                        break;
                    case 'c':
                        newtile = new Tile(x,y,9,this);
                        break;
                    case 'd':
                        newtile = new Tile(x,y,4,this);
                        break;
                    case 'b':
                        newtile = new Tile(x,y,1,this);
                        break;
                    case 'l':
                    case 'm':
                    case 'n':
                    case 'o':
                        newtile = new Tile(x,y,7,this);
                        // Maps 'l', 'm', 'n' and 'o' to directions 0 to 3. For example, 'n' - 'l'
                        // = 2.
                        newtile.laserdirection = tiletype-'l';
                        break;
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                        newtile = new Tile(x,y,2,this);
                        // Maps '0' to '3' to positions 0 to 3. For example, '2' - '0' = 2.
                        newtile.bouncebarpos = tiletype-'0';
                        break;
                    case 'p':
                        newtile = new Tile(x,y,0,this);
                        addActor(new Bystander(ix,iy,tiles,manager,this));
                        break;
                    default:
                        newtile = new Tile(x,y,0,this);
                        break;
                    }
                    tiles[ix][iy] = newtile;
                    // Depth falls by 10 per column and by 170 per row. For example, tile (2,1)
                    // gets -20 - 170 = -190, so every tile in a lower row is deeper than every
                    // tile in the row above it.
                    newtile.depth = -(ix*10) - iy*HTILES*10;
                    world.addSprite(newtile);
                }
            }
        }
        catch (Exception e) {
            manager.log("Failed to open level file",e);
        }
    }

    /**
     * Adds the actor to both the world, for drawing, and actors, for game logic. kill undoes only
     * the second of these.
     */
    private void addActor(Actor a) {
        world.addSprite(a);
        actors.add(a);
    }

    /**
     * Stops the actor from receiving beats and keys and from blocking tiles, and sets deleteme on
     * it.
     */
    public void kill(Actor a) {
        actors.remove(a);
        a.deleteme = true;
    }

    /**
     * Per-frame entry point. Global keys are read first, then the state routine runs, then the
     * world is painted. An ESC request stops the display only after this frame has been drawn.
     */
    @Override
    public void update(long totalms,long deltams,DisplayManager dm) {

        // Halves the controller's position to get bars. For example, a position of 5.0 gives 2.5
        // bars, so getBarPos returns 0.5.
        if (musiccontroller!=null) {
            // Music position measured in bars
            musicpos = (float) (musiccontroller.getPosition()/2.0);
        }

        // Let us exit on ESC
        QuickVector events = manager.dm.getKeyEvents();
        // These keys work in every state. 'R' restarts with the same file and settings, and 'M'
        // restores musicvolume after 'm' has muted the music.
        for(int i=0;i<events.size();i++) {
            DisplayKeyEvent e = (DisplayKeyEvent) events.elementAt(i);
            if (e.keycode==KeyEvent.VK_ESCAPE)
                letsexit = true;
            if (e.unicode=='T' && e.keydown)
                manager.mc.setMode(new Mode_TitleScreen(manager));
            if (e.unicode=='R' && e.keydown)
                manager.mc.setMode(new Mode_Level(manager,levelfile,playernum,manyblobsperplayer));
            if (e.unicode=='m' && e.keydown && musiccontroller!=null)
                musiccontroller.setVolume(0.0);
            if (e.unicode=='M' && e.keydown && musiccontroller!=null)
                musiccontroller.setVolume(musicvolume);
            if (e.keycode==KeyEvent.VK_F1 && e.keydown)
                toggleGuiEditing();
        }

        // State machine
        switch(state) {
        // Only one routine runs per frame. A state change made in one routine takes effect on the
        // next frame.
        case STATE_LEVELINTRO:
            updateIntro();
            break;
        case STATE_PLAYING:
            updatePlaying();
            break;
        case STATE_LEVELCOMPLETED:
            updateLevelCompleted();
            break;
        }
        
        // Draw world
        world.updateAndPaint(dm,totalms);
        
        // Apply global exit request if required
        if (letsexit) manager.dm.stopDisplay();
    }

    /**
     * Whole beats plus the fraction inside the current beat. For example, beat 6 with beat_frac
     * 2.3 gives 6.3.
     */
    public float currentBeat() {
        return beat+(beat_frac-(int)beat_frac);
    }

    /**
     * Reports whether tile (tile_x,tile_y) can be entered. Anything outside the grid is closed.
     */
    public boolean isOpen(int tile_x, int tile_y, boolean allow_soldiers, boolean allow_status) {
        // Coordinates outside the grid are rejected before tiles is indexed.
        if (tile_x<0 || tile_x>=HTILES)
            return false;
        if (tile_y<0 || tile_y>=VTILES)
            return false;
        Tile tile = tiles[tile_x][tile_y];
        // A type 3 tile counts as open when an avatar is moving to or standing on it, and this
        // check runs before any occupancy check.
        if (tile.type==3) {
            // Consider if we have a hero sitting above it
            for(int i=0;i<actors.size();i++) {
                Actor a = (Actor) actors.get(i);
                if (a instanceof Avatar) {
                    if (tile_x==a.movingX() && tile_y==a.movingY())
                        return true;
                }
            }
        }
        // Since && binds tighter than ||, type 0 is always a candidate, types 3, 6 and 2 are
        // candidates only with allow_soldiers, and type 8 only with allow_status. A candidate tile
        // is then open only if no actor's moving position lies on it.
        if (tile.type==0 || (allow_soldiers && (tile.type==3 || tile.type==6 || tile.type==2) || allow_status && tile.type==8)) {
            // Consider if there's anything standing on it
            for(int i=0;i<actors.size();i++) {
                Actor a = (Actor) actors.get(i);
                if (tile_x==a.movingX() && tile_y==a.movingY())
                    return false;
            }
            return true;
        }
        return false;
    }   

    /**
     * Restarts the same level after a failure, or returns to the title screen after a success.
     */
    private void updateLevelCompleted() {
        // Enter to continue
        QuickVector events = manager.dm.getKeyEvents();
        // This duplicates the Enter handling that the title-screen and try-again sprites do
        // through doKeyPress.
        for(int i=0;i<events.size();i++) {
            DisplayKeyEvent e = (DisplayKeyEvent) events.elementAt(i);
            // '\n' is the Enter key.
            if (e.unicode=='\n' && e.keydown) {
                if (success)
                    parentcontroller.setMode(new Mode_TitleScreen(manager));
                else
                    manager.mc.setMode(new Mode_Level(manager,levelfile,playernum,manyblobsperplayer));
            }
        }
    }

    /**
     * Runs once per frame until it switches the state to playing.
     */
    private void updateIntro() {
        // Start playing after half a second
        introcountdown--;
        // Music starts looping at the same moment play begins, so the beat clock begins at zero.
        if (introcountdown<=0) {
            state = STATE_PLAYING;
            // The controller is null until this point, which is why the code that uses it checks
            // for null first.
            musiccontroller = manager.dm.playSound(Resources.snd_music, true, musicvolume, 0.5);
        }
    }

    /**
     * Derives the beat from the music, dispatches beats, routes keys, moves the actors and then
     * decides whether the level has ended.
     */
    private void updatePlaying() {
        // Frame the beat
        beat_frac = getBarPos()/0.25f;
        // b is the beat whose span the music is in. thisbeat rounds to the nearest beat modulo 4,
        // so bar position 0.95 gives beat_frac 3.8 and thisbeat 0, meaning the next downbeat.
        int b = (int) beat_frac;
        
        // Alert to beats
        int thisbeat = ((int) (beat_frac + 0.5f)) % BEATS_PER_BAR;
        
        // Distance from the nearest beat
        float beatqueue = beat_frac - b;
        // Folds the fraction into the distance from the nearest beat, from 0 to 0.5. For example,
        // 3.8 gives 0.8, which folds to 0.2, and 3.3 stays 0.3.
        if (beatqueue > 0.5f) 
            beatqueue = -(beatqueue - 1);
        // Dispatches at most one beat per frame. When the bar wraps, beat 3 against b 0 moves beat
        // to 4, and since 4 % 4 is 0 the downbeats fire as well.
        if (beat%BEATS_PER_BAR != b) {
            beat++;
            int bar = beat/BEATS_PER_BAR;
            for(int i=0;i<actors.size();i++) 
                ((Actor) actors.get(i)).beat(beat,bar);
            if (beat%BEATS_PER_BAR == 0) {
                for(int i=0;i<actors.size();i++) 
                    ((Actor) actors.get(i)).downbeat(beat,bar);
            }
        }
        
        // Detect key events
        QuickVector events = manager.dm.getKeyEvents();
        // Each key-down event goes to every actor along with the beat timing, and each actor
        // decides whether to react.
        for(int i=0;i<events.size();i++) {
            DisplayKeyEvent e = (DisplayKeyEvent) events.elementAt(i);
            if (e.keydown) {
                for(int j=0;j<actors.size();j++) {
                    Actor a = (Actor) actors.get(j);
                    a.handleKey(e.keycode,e.unicode,thisbeat,beatqueue);
                }
            }
        }
        
        // Move everybody
        for(int i=0;i<actors.size();i++) {
            // Avatars also poll held keys before poll. The draw depth is updated every frame
            // because actors move between tiles.
            Actor a = (Actor) actors.get(i);
            if (a instanceof Avatar)
                ((Avatar) a).pollKeys(thisbeat,beatqueue);
            a.poll();
            world.setDepth(a,a.drawDepth());
        }
        
        // Check if all the player-controlled blobs have reached their exit positions
        boolean allexited = true;
        // The label lets a laser hit leave both the avatar loop and the sprite loop at once.
        avatars:
        for(int i=0;i<playernum ;i++) {
            // According to the code's own comments, state 1 counts as exited and state 2 ends the
            // game. A single avatar that has not exited prevents success.
            if (avatar[i].getState() != 1) 
                allexited = false;
            if (avatar[i].getState() == 2) {
                // Game over
                state = STATE_LEVELCOMPLETED;
                setEndOfGame(false);
                break;
            }
            // Look for laser shot colliding with avatar
            DisplayRectangle a = avatar[i].getArea();
            // Scans every sprite in the world for LaserShot instances that overlap this avatar's
            // area.
            for(int j=0;j<world.getSpriteCount();j++) {
                Sprite s = world.getSprite(j);
                if (s instanceof LaserShot) {
                    if (s.getArea().intersects(a)) {
                        // Game over
                        state = STATE_LEVELCOMPLETED;
                        setEndOfGame(false);
                        // Offsets the particle effect by half a tile minus 10 pixels in each
                        // direction from the avatar's corner.
                        ParticleSprite p = new ParticleSprite(avatar[i].getX()+TILEW/2-10,avatar[i].getY()+TILEH/2-10,Resources.pfx_hitbylaser.newInstance(),0,true);
                        world.addSprite(p,-20000);
                        manager.dm.playSound(Resources.snd_hitbylaser);
                        // The avatar is marked with state 2 so the game-over state stays
                        // consistent with a state 2 avatar.
                        avatar[i].state = 2;
                        allexited = false;
                        break avatars;
                    }
                }
            }
        }
        
        // Reached with allexited still true only if every avatar reported state 1. With zero
        // players this happens on the first playing frame.
        if (allexited) {
            // Game completed
            state = STATE_LEVELCOMPLETED;
            manager.dm.playSound(Resources.sfx_success);
            setEndOfGame(true);
        }
    }
    
    /**
     * Called once, because the state has already left STATE_PLAYING. It shows the try-again and
     * result sprites, and on failure it also fades the music.
     */
    private void setEndOfGame(boolean success) {
        this.success = success;
        // Add a try-again sprite
        world.addSprite(new Sprite(world,"Try again","tryagain") {
        
            // Mode_Level.this names the level's outcome field rather than anything belonging to
            // the sprite.
            @Override
            public void doKeyPress(int keycode, char unicode) {
                if (keycode==KeyEvent.VK_ENTER) {
                    if (Mode_Level.this.success)
                        parentcontroller.setMode(new Mode_TitleScreen(manager));
                    else
                        manager.mc.setMode(new Mode_Level(manager,levelfile,playernum,manyblobsperplayer));
                }
            }
        });
        
        // The banner text is drawn at depth -100000.
        String text;
        if (this.success) {
            text = "SUCCESS!!!";
        }
        else {
            text = "GAME OVER";
        }
        world.addSprite(new TextSpriteTTF(world,text,0xffffff,Resources.titlefont,"gameover"),-100000);
        // Runs only on failure. On success the music keeps playing.
        if (!this.success) {
            // Fade out the music, then play the game over sound
            world.addSprite(new Sprite(0,0,null) {
                
                // vol starts at 0.5 and loses 1/120 per frame, so it reaches zero after 60 frames.
                // That is the same frame on which countdown hits 0 and the game-over sound plays.
                double vol = DEFAULTMUSICVOLUME;
                int countdown = 60;
                boolean startedsound = false;
                @Override
                public boolean update(SpriteWorld world, long totalms, int mousex,
                        int mousey, boolean lmousedown, boolean lmouseup,
                        RectangleList dirty) {
                    // Clamped at 0.0 so that later frames keep the music silent.
                    vol = Math.max(0.0,vol-1.0/120.0);
                    musiccontroller.setVolume(vol);
                    // The equality test makes the sound play only once, because countdown keeps
                    // falling below zero afterwards.
                    if (--countdown==0) {
                        manager.dm.playSound(Resources.snd_gameover);
                        startedsound = true;
                    }
                    
                    return super.update(world, totalms, mousex, mousey, lmousedown, lmouseup,
                            dirty);
                }
                
            });
        }
    }

    /**
     * Fractional part of the total bar position. For example, 2.75 gives 0.75.
     */
    public float getBarPos() {
        double pos = getTotalBarPos();
        return (float) (pos - Math.floor(pos));
    }
    
    /**
     * Returns musicpos, which stays 0 until the music controller exists.
     */
    public float getTotalBarPos() {
        return musicpos;
    }

    public int getState() {
        return state;
    }

    /**
     * Applies a shot to one tile. A type 5 tile needs repeated hits, a type 4 tile falls to a
     * single hit, and actors on or heading to the tile are told to fall. Any exception, including
     * an index outside the grid, is swallowed, so the shot does nothing.
     */
    public void shoot(int tile_x,int tile_y) {
        try {
            // This index throws for coordinates off the grid, and the catch at the bottom absorbs
            // it.
            Tile t = tiles[tile_x][tile_y];
            if (t.type == 5) {
                manager.dm.playSound(Resources.snd_energydown,1.0);
                // Starting from 3, three shots reduce coolercounter to 0 and destroy the building.
                if (t.coolercounter==3) { // Update beat when one shot from full strength
                    t.lastcoolerupdate = getTotalBarPos();
                }
                t.coolercounter--;
                if (t.coolercounter<=0) {
                    t.destroyBuilding();
                    manager.dm.playSound(Resources.snd_destroybuilding,0.3f);
                    ParticleSprite blob = new ParticleSprite(t.getX()+TILEW/2,t.getY()-TILEH/2,Resources.pfx_buildingdestroyed.newInstance(),500,true);
                    world.addSprite(blob,t.depth-1);
                }
            }
            // A type 4 tile is destroyed by a single shot.
            if(t.type == 4) {
                t.destroyBuilding();
                manager.dm.playSound(Resources.snd_destroybuilding,0.3f);
                ParticleSprite blob = new ParticleSprite(t.getX()+TILEW/2,t.getY()-TILEH/2,Resources.pfx_buildingdestroyed.newInstance(),500,true);
                world.addSprite(blob,t.depth-1);
            }
            // See if a bystander is there
            Iterator i = actors.iterator();
            // Checks both the tile an actor stands on and the tile it is moving to.
            while(i.hasNext()) {
                Actor a = (Actor) i.next();
                // Matching actors are cast to Bystander.
                if ((a.tile_x==tile_x && a.tile_y==tile_y) || (a.dest_tile_x==tile_x && a.dest_tile_y==tile_y))
                    ((Bystander) a).fall();
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Places the zoom effect half a tile right of and half a tile above the given pixel position.
     */
    public void absorb(int pixel_x,int pixel_y) {
        // Effect to show absorbing of a human
        Sprite zoom = new ZoomSprite(pixel_x+TILEW/2,pixel_y-TILEH/2,Resources.gfx_absorb,1.3f,-0.04f,30);
        // A fixed depth of -5000 draws the effect above the tiles near it.
        zoom.depth = -5000;
        world.addSprite(zoom);
    }
    
    /**
     * Adds a LaserShot moving by (dx,dy), drawn 10000 below the depth of the tile under its
     * origin.
     */
    public void fireLaser(int x,int y,int dx, int dy) {
        // Converts pixels to a tile index. For example, x = 200 gives (200 - 87) / 50 = 2.
        int xm = (x - X1)/TILEW; // Tile under the shot origin
        int ym = (y - Y1)/TILEH;
        // When the origin maps outside tiles, the index throws before addSprite and playSound run,
        // so nothing is added and no sound plays.
        try {
            LaserShot shot = new LaserShot(x,y,dx,dy,this);
            world.addSprite(shot,tiles[xm][ym].depth-10000);
            manager.dm.playSound(Resources.snd_biglaser,0.6f);
        }
        catch (Exception e) {
            // Ignore shots that can't be placed on the tile grid
        }
    }


}
