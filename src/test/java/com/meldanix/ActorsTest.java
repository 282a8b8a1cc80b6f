/*
 * Drives avatars and bystanders through small levels written as text rows, checking beat timing of
 * keys, per-player key sets, shooting, absorbing, exiting, falling into a hole and the level keys.
 * The timings rely on beats at 1000, 1500 and 2000 ms after the music starts, and on a step's
 * glide ending within 100 ms.
 */
package com.meldanix;

import static com.meldanix.Play.down;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Before;
import org.junit.Test;

import soup.display.sprite.ZoomSprite;

public class ActorsTest {
    static final char NOCHAR = KeyEvent.CHAR_UNDEFINED;
    Play play;

    @Before
    public void setUp() throws Exception {
        play = new Play();
    }

    @Test
    public void blobStepsOnlyOnTheBeatAndNotIntoABuilding() throws Exception {
        Mode_Level level = play.level(1,false,"s.b");
        Avatar blob = level.avatar[0];
        // Half way between two beats
        play.until(1250);
        play.frame(0,down(KeyEvent.VK_RIGHT,NOCHAR));
        play.until(1400);
        // The key at 1250 came half a beat late, so handleKey dropped it and the blob never moved.
        assertEquals(0,blob.tile_x);
        play.until(1500);
        play.frame(0,down(KeyEvent.VK_RIGHT,NOCHAR));
        play.until(1600);
        // Pressed on the beat at 1500, the glide has ended by 1600 and tile_x has taken the
        // destination.
        assertEquals(1,blob.tile_x);
        play.until(2000);
        play.frame(0,down(KeyEvent.VK_RIGHT,NOCHAR));
        play.until(2100);
        // Tile 2 is a building, so isOpen refuses the step and movingX stays at 1.
        assertEquals(1,blob.movingX());
    }

    @Test
    public void eachBlobFollowsItsOwnKeysOrAllTheArrowsWithManyBlobs() throws Exception {
        Mode_Level level = play.level(2,false,"s.","s.");
        play.until(1000);
        play.frame(0,down(KeyEvent.VK_D,'d'));
        play.until(1100);
        assertEquals(0,level.avatar[0].tile_x);
        assertEquals(1,level.avatar[1].tile_x);

        // With many blobs per player every Avatar takes KEYS[0], so one arrow press moves both
        // blobs.
        level = play.level(2,true,"s.","s.");
        play.until(play.ms+1000);
        play.frame(0,down(KeyEvent.VK_RIGHT,NOCHAR));
        play.until(play.ms+100);
        assertEquals(1,level.avatar[0].tile_x);
        assertEquals(1,level.avatar[1].tile_x);
    }

    @Test
    public void shotPersonFalls() throws Exception {
        // The blob faces down until its first step; the person below it is walled in
        play.level(1,false,".s.","bpb",".b.");
        Bystander person = play.find(Bystander.class);
        play.until(1000);
        // Space shoots; the blob has not stepped, so it still faces down and level.shoot hits the
        // person's tile within this frame.
        play.frame(0,down(KeyEvent.VK_SPACE,' '));
        assertTrue(person.falling>0);
        // FALLFRAMES is 20, and the 50 frames up to 1500 give the fall time to end in level.kill.
        play.until(1500);
        assertTrue(person.deleteme);
    }

    @Test
    public void walkingIntoPersonAbsorbsIt() throws Exception {
        Mode_Level level = play.level(1,false,"spb",".b.");
        Bystander person = play.find(Bystander.class);
        play.until(1000);
        // The person stands on the tile ahead, so step absorbs and kills it and returns before
        // moving: the destination stays at column 0.
        play.frame(0,down(KeyEvent.VK_RIGHT,NOCHAR));
        assertTrue(person.deleteme);
        assertEquals(0,level.avatar[0].movingX());
        play.frame(10);
        assertNotNull(play.find(ZoomSprite.class));
    }

    @Test
    public void exitLeadsToSuccessAndEnterToTitle() throws Exception {
        Mode_Level level = play.level(1,false,"sx");
        play.until(1000);
        play.frame(0,down(KeyEvent.VK_RIGHT,NOCHAR));
        play.until(1100);
        assertEquals(1,level.avatar[0].getState());
        assertEquals(Mode_Level.STATE_LEVELCOMPLETED,level.getState());
        play.frame(10,down(KeyEvent.VK_ENTER,'\n'));
        assertTrue(play.manager.mc.mode instanceof Mode_TitleScreen);
    }

    @Test
    public void fallInOpenHoleLeadsToGameOverAndEnterToRestart() throws Exception {
        // The hole opens on the second beat of each bar
        Mode_Level level = play.level(1,false,"s1");
        play.until(2000);
        play.frame(0,down(KeyEvent.VK_RIGHT,NOCHAR));
        play.until(2400);
        assertEquals(1,level.avatar[0].tile_x);
        // The step at 2000 ended on the hole during the bar's beat 0, while bouncebarpos is 1, so
        // the blob still stands.
        assertEquals(0,level.avatar[0].getState());
        play.until(2600);
        // By 2600 beat 1 has begun, the hole is open and poll sets state 2.
        assertEquals(2,level.avatar[0].getState());
        assertEquals(Mode_Level.STATE_LEVELCOMPLETED,level.getState());
        // The music has faded out a second later
        play.until(3400);
        assertEquals(0.0,level.musiccontroller.volume,0.0);
        play.frame(10,down(KeyEvent.VK_ENTER,'\n'));
        // After a loss, Enter builds a new Mode_Level from the same file instead of going to the
        // title.
        Mode_Level restarted = (Mode_Level) play.manager.mc.mode;
        assertNotSame(level,restarted);
        assertEquals(level.levelfile,restarted.levelfile);
    }

    @Test
    public void levelKeysMuteRestoreAndRestart() throws Exception {
        Mode_Level level = play.level(1,false,"s");
        // Lower-case m mutes and upper-case M restores 0.5, so the typed character, not just the
        // key code, picks the action.
        play.frame(10,down(KeyEvent.VK_M,'m'));
        assertEquals(0.0,level.musiccontroller.volume,0.0);
        play.frame(10,down(KeyEvent.VK_M,'M'));
        assertEquals(0.5,level.musiccontroller.volume,0.0);
        play.frame(10,down(KeyEvent.VK_R,'R'));
        assertNotSame(level,play.manager.mc.mode);
        assertTrue(play.manager.mc.mode instanceof Mode_Level);
    }
}
