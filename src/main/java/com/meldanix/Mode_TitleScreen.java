/*
 * Shows the menu world and turns clicks and keys into a new Mode_Level. Clickable sprites pair
 * "level.txt" with a player count and the boolean flag. From the keyboard, Enter starts one player
 * on "level.txt", while a digit or lowercase letter picks "levelN.txt" or "multiplayerX.txt" for
 * two players. A file named by a key is used only if it exists, and otherwise a message is logged.
 * The world is built in enterMode and painted in update, so enterMode must run first.
 */
package com.meldanix;

import java.awt.event.KeyEvent;
import java.io.File;

import soup.display.DisplayDimension;
import soup.display.DisplayKeyEvent;
import soup.display.DisplayManager;
import soup.display.sprite.Sprite;
import soup.display.sprite.SpriteWorld;
import soup.display.sprite.TextSpriteTTF;
import soup.game.Mode;
import soup.util.QuickVector;

/**
 * A Mode holding only the manager, with its world built fresh on each entry.
 */
public class Mode_TitleScreen extends Mode {
    
    final GameManager manager;

    public Mode_TitleScreen(GameManager manager) {
        super(manager.mc);
        this.manager = manager;
    }

    /**
     * The third argument to each Sprite constructor is a string key, and each anonymous sprite
     * overrides leftClickedOn to switch modes.
     */
    public void enterMode() {
        // The world has a fixed size of 1024 by 768, unlike Mode_Level, which sizes its world from
        // the display.
        world = new SpriteWorld(new DisplayDimension(1024,768),manager.dm,manager.gui,"titlescreen");
        world.setBackground(new Sprite(0,0,null) {
        });
        world.addSprite(new Sprite(world,Resources.gfx_logo,"gametitle"));
        
        world.addSprite(new TextSpriteTTF(world,"Easy",0xffffff,Resources.infofont,"easy"));
        // Each clickable entry builds a new Mode_Level with its own player count and flag. The
        // filename is always "level.txt".
        world.addSprite(new Sprite(world,"Multiplayer 1","emp1") {
        
            @Override
            public void leftClickedOn() {
                parentcontroller.setMode(new Mode_Level(manager,"level.txt",1,false));
            }
        });
        world.addSprite(new Sprite(world,"Multiplayer 2","emp2") {
        
            @Override
            public void leftClickedOn() {
                parentcontroller.setMode(new Mode_Level(manager,"level.txt",2,false));
            }
        });
        world.addSprite(new Sprite(world,"Multiplayer 3","emp3") {
        
            @Override
            public void leftClickedOn() {
                parentcontroller.setMode(new Mode_Level(manager,"level.txt",2,true));
            }
        });

        
        world.addSprite(new TextSpriteTTF(world,"Medium",0xffffff,Resources.infofont,"medium"));
        world.addSprite(new Sprite(world,"Multiplayer 1","mmp1") {
        
            @Override
            public void leftClickedOn() {
                parentcontroller.setMode(new Mode_Level(manager,"level.txt",2,false));
            }
        });
        world.addSprite(new Sprite(world,"Multiplayer 2","mmp2") {
        
            @Override
            public void leftClickedOn() {
                parentcontroller.setMode(new Mode_Level(manager,"level.txt",3,false));
            }
        });
        world.addSprite(new Sprite(world,"Multiplayer 3","mmp3") {
        
            @Override
            public void leftClickedOn() {
                parentcontroller.setMode(new Mode_Level(manager,"level.txt",3,true));
            }
        });

        world.addSprite(new TextSpriteTTF(world,"Hard",0xffffff,Resources.infofont,"hard"));
        world.addSprite(new Sprite(world,"Multiplayer 1","hmp1") {
        
            @Override
            public void leftClickedOn() {
                parentcontroller.setMode(new Mode_Level(manager,"level.txt",3,false));
            }
        });
        world.addSprite(new Sprite(world,"Multiplayer 2","hmp2") {
        
            @Override
            public void leftClickedOn() {
                parentcontroller.setMode(new Mode_Level(manager,"level.txt",4,false));
            }
        });
        world.addSprite(new Sprite(world,"Multiplayer 3","hmp3") {
        
            @Override
            public void leftClickedOn() {
                parentcontroller.setMode(new Mode_Level(manager,"level.txt",4,true));
            }
        });

        // These three entries override leftClickedOn with empty bodies, so a click on them does
        // nothing.
        world.addSprite(new Sprite(world,"User level 1","ul1") {
        
            @Override
            public void leftClickedOn() {
            }
        });
        world.addSprite(new Sprite(world,"User level 2","ul2") {
        
            @Override
            public void leftClickedOn() {
            }
        });
        world.addSprite(new Sprite(world,"User level 3","ul3") {
        
            @Override
            public void leftClickedOn() {
            }
        });

    }

    /**
     * Reads every key event from this frame and then paints. An ESC request stops the display only
     * after the frame has been drawn.
     */
    @Override
    public void update(long totalms,long deltams,DisplayManager dm) {
        // The flag is local, so an exit request does not carry over from one frame to the next.
        boolean exit = false;
        QuickVector events = manager.dm.getKeyEvents();
        for(int i=0;i<events.size();i++) {
            DisplayKeyEvent e = (DisplayKeyEvent) events.elementAt(i);
            if (e.keycode==KeyEvent.VK_ESCAPE)
                exit = true;
            if (e.keycode==KeyEvent.VK_F1 && e.keydown)
                toggleGuiEditing();
            // Enter starts one player on "level.txt" without the flag.
            if (e.keycode==KeyEvent.VK_ENTER && e.keydown)
                parentcontroller.setMode(new Mode_Level(manager,"level.txt",1,false));
            if (e.unicode=='T' && e.keydown)
                parentcontroller.setMode(new Mode_TitleScreen(manager));
            // A digit maps to a file in the same directory. For example, '3' gives "level3.txt".
            if (e.unicode>='0' && e.unicode<='9' && e.keydown) {
                // A char added to a String appends the character itself, not its numeric code.
                String levelfile = "level"+e.unicode+".txt";
                if (new File(levelfile).exists())
                    parentcontroller.setMode(new Mode_Level(manager,levelfile,2,false));
                else
                    manager.log("Level file "+levelfile+" does not exist");
                    
            }
            // A lowercase letter maps to a multiplayer file. For example, 'b' gives
            // "multiplayerb.txt".
            if (e.unicode>='a' && e.unicode<='z' && e.keydown) {
                String levelfile = "multiplayer"+e.unicode+".txt";
                if (new File(levelfile).exists())
                    parentcontroller.setMode(new Mode_Level(manager,levelfile,2,false));
                else
                    manager.log("Level file "+levelfile+" does not exist");
            }
        }
        
        // Draw world
        world.updateAndPaint(dm,totalms);
        
        // Apply global exit request if required
        if (exit) manager.dm.stopDisplay();
    }

}
