/*
 * Builds the one object every mode receives: a 1024 by 768 display stepped at Resources.FPS, a
 * mode controller, and the GUI layout read from manager.gui. It then fills the static fields of
 * Resources with fonts, pictures, particle systems and sounds. Those fields are static, so each
 * new GameManager assigns them again, as every test's Play does. main makes the title screen the
 * first mode and hands the controller to the display to run its frames.
 */
package com.meldanix;

import java.io.IOException;

import soup.display.DisplayFont;
import soup.display.DisplayImage;
import soup.display.DisplayManager;
import soup.display.DisplaySound;
import soup.display.ParticleSystem;
import soup.display.sprite.GuiLayout;
import soup.game.ModeController;

/**
 * Starts the game and holds what the modes share: the display, the mode controller and the GUI
 * layout. It assigns every asset in Resources that the game reads.
 */
public class GameManager {
    public final DisplayManager dm;
    public final ModeController mc = new ModeController();
    public final GuiLayout gui;

    public GameManager() throws IOException {
        dm = new DisplayManager(1024,768,Resources.FPS);
        gui = new GuiLayout("manager.gui");
        // A picture missing under gfx makes the constructor throw the IOException, so no game
        // starts with part of its art.
        loadResources();
    }

    private static void loadResources() throws IOException {
        Resources.infofont = new DisplayFont("SansSerif",28);
        Resources.buttonfont = new DisplayFont("SansSerif",24);
        Resources.titlefont = new DisplayFont("Serif",64);

        // Placeholder art: one flat colour a picture
        Resources.gfx_blob = image("blob");
        Resources.gfx_building = image("building");
        Resources.gfx_flatspace = image("flatspace");
        Resources.gfx_hole = image("hole");
        Resources.gfx_beatmarker = image("beatmarker");
        Resources.gfx_timerbar = image("timerbar");
        Resources.gfx_blobshootanim = image("blobshootanim");
        Resources.gfx_buildingdestructible = image("buildingdestructible");
        Resources.gfx_buildingcooling = image("buildingcooling");
        // Index i is a direction of Actor.DX and DY, 0 up to 3 left: Tile picks lasertower by
        // laserdirection and Bystander picks scientist by facing, so all four entries must be
        // filled.
        for(int i=0;i<4;i++) {
            Resources.gfx_lasertower[i] = image("lasertower"+i);
            Resources.gfx_scientists[i] = image("scientist"+i);
        }
        Resources.gfx_mothership = image("mothership");
        Resources.gfx_absorb = image("absorb");
        Resources.gfx_tunnel_horizontal = image("tunnel_horizontal");
        Resources.gfx_flashinghole = image("flashinghole");
        Resources.gfx_buildingdestroyed = image("buildingdestroyed");
        Resources.gfx_car = image("car");
        Resources.gfx_logo = image("logo");

        // Each system is a template that users copy with newInstance, as Avatar does for the exit
        // and Tile does for laser fire.
        Resources.pfx_exit = new ParticleSystem(0x00ffff);
        Resources.pfx_buildingdestroyed = new ParticleSystem(0xa0a0a0);
        Resources.pfx_biglaserfired = new ParticleSystem(0xff4000);
        Resources.pfx_hitbylaser = new ParticleSystem(0xff0000);
        Resources.pfx_lasersmoke = new ParticleSystem(0xffc0c0);

        // The sound device is silent, so a sound is only its file name.
        Resources.snd_music = new DisplaySound("music.ogg");
        Resources.sfx_move = new DisplaySound("move.wav");
        Resources.sfx_bystander = new DisplaySound("bystander.wav");
        Resources.sfx_action_shoot = new DisplaySound("shoot.wav");
        Resources.sfx_success = new DisplaySound("success.wav");
        Resources.snd_destroybuilding = new DisplaySound("destroybuilding.wav");
        Resources.snd_fall = new DisplaySound("fall.wav");
        Resources.snd_biglaser = new DisplaySound("biglaser.wav");
        Resources.snd_hitbylaser = new DisplaySound("hitbylaser.wav");
        Resources.snd_gameover = new DisplaySound("gameover.wav");
        Resources.snd_energydown = new DisplaySound("energydown.wav");
        Resources.snd_energyup = new DisplaySound("energyup.wav");
        Resources.snd_humanfall = new DisplaySound("humanfall.wav");
        Resources.snd_atexit = new DisplaySound("atexit.wav");
    }

    /**
     * The path is relative to the working directory, so the game and the tests must run where the
     * gfx folder is.
     */
    private static DisplayImage image(String name) throws IOException {
        return new DisplayImage("gfx/"+name+".png");
    }

    public void log(String message) {
        // System.err is looked up on each call, so a test that swaps it with System.setErr
        // captures these lines.
        System.err.println(message);
    }

    /**
     * Only the exception's toString follows the message; no stack trace is printed.
     */
    public void log(String message, Exception e) {
        System.err.println(message+": "+e);
    }

    /**
     * run returns once the window is open; the Swing timer then keeps calling step on the event
     * thread, and closing the window exits.
     */
    public static void main(String[] args) throws IOException {
        GameManager manager = new GameManager();
        manager.mc.setMode(new Mode_TitleScreen(manager));
        manager.dm.run(manager.mc);
    }
}
