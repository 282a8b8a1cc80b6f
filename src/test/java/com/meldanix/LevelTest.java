/*
 * Checks how level text becomes tiles and avatars, how shots wear down destructible and cooling
 * buildings, and that a tower's shot reaching a blob ends the level as a loss.
 */
package com.meldanix;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class LevelTest {
    Play play;

    @Before
    public void setUp() throws Exception {
        play = new Play();
    }

    @Test
    public void charactersGiveTileTypesAndStartsComeInColumnOrder() throws Exception {
        Mode_Level level = play.level(2,false,"bsxetcdlmno0123p.","s");
        // b 1, s 0, x 3, e 5, t 8, c 9, d 4, l to o 7 with laser directions 0 to 3, digits 0 to 3
        // type 2 with that bounce beat, p and . floor.
        int [] types = {1,0,3,5,8,9,4,7,7,7,7,2,2,2,2,0,0};
        for(int ix=0;ix<Mode_Level.HTILES;ix++)
            assertEquals(types[ix],level.tiles[ix][0].type);
        for(int i=0;i<4;i++) {
            assertEquals(i,level.tiles[7+i][0].laserdirection);
            assertEquals(i,level.tiles[11+i][0].bouncebarpos);
        }
        // A short line is empty space past its end; a missing line is floor
        assertEquals(6,level.tiles[1][1].type);
        assertEquals(0,level.tiles[1][2].type);
        // Starts are numbered by column: the start at row 1, column 0 is avatar 0, though row 0's
        // start comes first in reading order.
        assertEquals(0,level.avatar[0].tile_x);
        assertEquals(1,level.avatar[0].tile_y);
        assertEquals(1,level.avatar[1].tile_x);
        assertEquals(0,level.avatar[1].tile_y);
        assertNotNull(play.find(Bystander.class));
    }

    @Test
    public void oneShotDestroysDestructibleAndThreeACoolerThatRecoversAfterTwoBars() throws Exception {
        Mode_Level level = play.level(1,false,"sde");
        Tile cooler = level.tiles[2][0];
        level.shoot(1,0);
        assertEquals(0,level.tiles[1][0].type);
        level.shoot(2,0);
        level.shoot(2,0);
        assertEquals(1,cooler.coolercounter);
        play.until(3990);
        assertEquals(1,cooler.coolercounter);
        // The cooler was last hit at 0 ms and recovers once the total bar position reaches 2,
        // between 3990 and 4010.
        play.until(4010);
        assertEquals(3,cooler.coolercounter);
        level.shoot(2,0);
        level.shoot(2,0);
        assertEquals(5,cooler.type);
        level.shoot(2,0);
        // A third hit in a row, from a counter of 1, turns the cooler into floor.
        assertEquals(0,cooler.type);
    }

    @Test
    public void towerShotReachingBlobEndsLevel() throws Exception {
        // The tower two tiles below the blob fires up at the start of the first bar
        Mode_Level level = play.level(1,false,"s",".","l");
        // The loop stops as soon as the level completes, at most 60 frames of 16 ms.
        for(int i=0;i<60 && level.getState()!=Mode_Level.STATE_LEVELCOMPLETED;i++)
            play.frame(16);
        assertEquals(Mode_Level.STATE_LEVELCOMPLETED,level.getState());
        assertEquals(2,level.avatar[0].getState());
    }
}
