package com.meldanix;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import soup.display.DisplayKeyEvent;

/**
 * Plays the game headless, one frame at a time at the times and with the keys a test chooses.
 */
class Play {
    final GameManager manager;
    long ms;

    Play() throws IOException {
        manager = new GameManager();
    }

    static DisplayKeyEvent down(int keycode, char unicode) {
        return new DisplayKeyEvent(keycode,unicode,true);
    }

    void frame(long later, DisplayKeyEvent... keys) {
        ms += later;
        manager.dm.keyevents.addAll(Arrays.asList(keys));
        manager.dm.step(manager.mc,ms);
    }

    /**
     * Frames every 10 ms until the given time.
     */
    void until(long at) {
        while (ms<at)
            frame(10);
    }

    /**
     * Opens a level written from these rows and plays its intro, so that the music starts at 0 ms.
     */
    Mode_Level level(int players, boolean manyblobs, String... rows) throws IOException {
        File file = File.createTempFile("level",".txt");
        file.deleteOnExit();
        Files.write(file.toPath(),Arrays.asList(rows));
        manager.mc.setMode(new Mode_Level(manager,file.getPath(),players,manyblobs));
        for(int i=0;i<Resources.FPS/2;i++)
            frame(0);
        return (Mode_Level) manager.mc.mode;
    }

    <T> T find(Class<T> kind) {
        for(int i=0;i<manager.mc.mode.world.getSpriteCount();i++)
            if (kind.isInstance(manager.mc.mode.world.getSprite(i)))
                return kind.cast(manager.mc.mode.world.getSprite(i));
        return null;
    }
}
