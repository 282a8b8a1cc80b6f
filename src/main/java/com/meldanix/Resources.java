/*
 * Serves as a global registry of constants and shared assets. Fonts, images, sounds and particle
 * systems are static fields with no initializer, so they stay null until assigned. Mode_Level and
 * Mode_TitleScreen read them directly.
 */
package com.meldanix;

import soup.display.DisplayFont;
import soup.display.DisplayImage;
import soup.display.DisplaySound;
import soup.display.ParticleSystem;

public class Resources {

    /**
     * Frames per second. Mode_Level's intro waits FPS/2 frames, which is 30.
     */
    static final int FPS = 60;

    /**
     * A colour packed as 0xRRGGBB.
     */
    public static final int col_button = 0x6b27bc;
    public static final int col_button_hilite = 0xffffff;

    /**
     * Mode_Level uses titlefont for the result banner, and Mode_TitleScreen uses infofont for its
     * difficulty labels.
     */
    public static DisplayFont infofont;
    public static DisplayFont buttonfont;
    public static DisplayFont titlefont;
    
    public static DisplayImage gfx_blob;
    public static DisplayImage gfx_building;
    public static DisplayImage gfx_flatspace;
    public static DisplayImage gfx_hole;
    public static DisplayImage gfx_beatmarker;
    public static DisplayImage gfx_timerbar;
    
    public static DisplaySound snd_music;

    public static ParticleSystem pfx_exit;
    
    /**
     * Declared without an array allocation, so this field itself is null until an array is
     * assigned.
     */
    public static DisplaySound sfx_actions[];
    public static DisplaySound sfx_move;
    public static DisplaySound sfx_bystander;
    public static DisplaySound sfx_action_shoot;
    public static DisplaySound sfx_success;

    public static ParticleSystem pfx_blobtrail;

    public static DisplayImage gfx_soldier;

    public static DisplayImage gfx_blobshootanim;

    public static DisplayImage gfx_bloblaser;

    public static DisplayImage gfx_buildingdestructible;
    
    public static DisplaySound snd_destroybuilding;

    public static DisplaySound snd_fall;

    public static ParticleSystem pfx_buildingdestroyed;

    public static DisplayImage gfx_buildingcooling;

    /**
     * Both arrays are allocated with four slots, and each slot stays null until filled.
     */
    public static DisplayImage [] gfx_lasertower = new DisplayImage[4];
    public static DisplayImage [] gfx_scientists = new DisplayImage[4];

    public static DisplaySound snd_biglaser;

    public static DisplayImage gfx_mothership;
    
    public static ParticleSystem pfx_biglaserfired;

    public static ParticleSystem pfx_hitbylaser;

    public static DisplaySound snd_hitbylaser;

    public static DisplayImage gfx_absorb;

    public static DisplayImage gfx_tank_up;

    public static DisplayImage gfx_tunnel_horizontal;

    public static DisplayImage gfx_flashinghole;

    public static DisplayImage gfx_buildingdestroyed;

    public static DisplayImage gfx_car;

    public static DisplaySound snd_gameover;

    public static DisplaySound snd_energydown;

    public static DisplaySound snd_energyup;

    public static DisplaySound snd_laseroff;

    public static ParticleSystem pfx_lasersmoke;

    public static DisplayImage gfx_logo;

    public static DisplaySound snd_humanfall;

    public static DisplaySound snd_atexit;

}
