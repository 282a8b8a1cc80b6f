/*
 * Drives the title screen with a mouse click and keys, checking which level file, player count and
 * blob mode each choice opens, and that a key naming a missing file is logged while the title
 * stays.
 */
package com.meldanix;

import static com.meldanix.Play.down;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

public class TitleScreenTest {
    Play play;

    @Before
    public void setUp() throws Exception {
        play = new Play();
        play.manager.mc.setMode(new Mode_TitleScreen(play.manager));
    }

    @Test
    public void buttonStartsLevelWithItsPlayersAndBlobs() {
        // Medium's third button, placed at 412,360 by manager.gui
        play.manager.dm.mousex = 420;
        play.manager.dm.mousey = 370;
        // lmouseup is cleared after each frame, so this counts as a single click in the next
        // frame.
        play.manager.dm.lmouseup = true;
        play.frame(16);
        Mode_Level level = (Mode_Level) play.manager.mc.mode;
        assertEquals("level.txt",level.levelfile);
        assertEquals(3,level.playernum);
        assertTrue(level.manyblobsperplayer);
    }

    @Test
    public void enterStartsLevelTxtWithOnePlayer() {
        play.frame(16,down(KeyEvent.VK_ENTER,'\n'));
        Mode_Level level = (Mode_Level) play.manager.mc.mode;
        assertEquals("level.txt",level.levelfile);
        assertEquals(1,level.playernum);
        assertFalse(level.manyblobsperplayer);
        // The shipped level has a start tile for each of four players
        assertEquals(4,level.startpositions.size());
    }

    @Test
    public void digitStartsItsLevelFileWithTwoPlayers() throws Exception {
        // Written to the working directory and deleted in finally as soon as the frame that
        // handles the key is done, even if it threw.
        File file = new File("level9.txt");
        Files.writeString(file.toPath(),"sx\n");
        try {
            play.frame(16,down(KeyEvent.VK_9,'9'));
        }
        finally {
            file.delete();
        }
        Mode_Level level = (Mode_Level) play.manager.mc.mode;
        assertEquals("level9.txt",level.levelfile);
        assertEquals(2,level.playernum);
    }

    @Test
    public void missingLevelFileIsLoggedAndTitleStays() {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        // GameManager.log prints through System.err, so swapping it captures the message; finally
        // puts the real stream back for later tests.
        System.setErr(new PrintStream(err,true));
        try {
            // Q names multiplayerq.txt, which does not exist.
            play.frame(16,down(KeyEvent.VK_Q,'q'));
        }
        finally {
            System.setErr(stderr);
        }
        assertTrue(err.toString().contains("Level file multiplayerq.txt does not exist"));
        assertTrue(play.manager.mc.mode instanceof Mode_TitleScreen);
    }
}
