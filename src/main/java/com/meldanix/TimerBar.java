package com.meldanix;

import java.awt.Graphics2D;

import soup.display.DisplayImage;
import soup.display.sprite.Sprite;

/**
 * The bar picture with the marker moved across it, so the players see where they are in the bar.
 */
public class TimerBar extends Sprite {
    final DisplayImage marker;
    final Mode_Level level;

    public TimerBar(int x, int y, DisplayImage bar, DisplayImage marker, Mode_Level level) {
        super(x,y,bar);
        this.marker = marker;
        this.level = level;
    }

    @Override
    public void paint(Graphics2D g) {
        super.paint(g);
        int travel = w-marker.getSize().width;
        g.drawImage(marker.image,x+(int) (level.getBarPos()*travel),y,null);
    }
}
