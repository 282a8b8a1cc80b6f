// Stand-in for the soup engine's ParticleSprite (see README): a particle system spraying from the
// sprite's point, for ms milliseconds or, with 0, as long as the sprite lives.
package soup.display.sprite;

import java.awt.Graphics2D;

import soup.display.ParticleSystem;

public class ParticleSprite extends Sprite {
    final ParticleSystem system;
    final long ms;
    final boolean deletewhendone;
    private long startms = -1;

    public ParticleSprite(int x, int y, ParticleSystem system, long ms, boolean deletewhendone) {
        super(x,y,null);
        this.system = system;
        this.ms = ms;
        this.deletewhendone = deletewhendone;
    }

    @Override
    public boolean update(SpriteWorld world, long totalms, int mousex, int mousey, boolean lmousedown,
            boolean lmouseup, RectangleList dirty) {
        if (startms<0)
            startms = totalms;
        boolean emit = ms==0 || totalms-startms<ms;
        system.step(x,y,emit);
        if (!emit && deletewhendone && system.isEmpty())
            deleteme = true;
        return super.update(world,totalms,mousex,mousey,lmousedown,lmouseup,dirty);
    }

    @Override
    public void paint(Graphics2D g) {
        system.paint(g);
    }
}
