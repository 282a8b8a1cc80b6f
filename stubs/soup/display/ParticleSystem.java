// Stand-in for the soup engine's ParticleSystem (see README): particles of one colour spraying
// from a point.
package soup.display;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Vector;

public class ParticleSystem {
    static final int LIFEFRAMES = 30;
    final int colour;
    // Each particle is {x, y, dx, dy, frames left}
    final Vector particles = new Vector();

    public ParticleSystem(int colour) {
        this.colour = colour;
    }

    public ParticleSystem newInstance() {
        return new ParticleSystem(colour);
    }

    /**
     * Moves and ages the particles; while emitting, a few new ones spray out of (x,y).
     */
    public void step(int x, int y, boolean emit) {
        for(int i=particles.size()-1;i>=0;i--) {
            float [] p = (float []) particles.get(i);
            p[0] += p[2];
            p[1] += p[3];
            if (--p[4]<=0)
                particles.remove(i);
        }
        for(int i=0;emit && i<3;i++) {
            double angle = Math.random()*2*Math.PI;
            double speed = 0.5+Math.random()*2;
            particles.add(new float[] {x,y,(float) (Math.cos(angle)*speed),(float) (Math.sin(angle)*speed),LIFEFRAMES});
        }
    }

    public boolean isEmpty() {
        return particles.isEmpty();
    }

    public void paint(Graphics2D g) {
        g.setColor(new Color(colour));
        for(int i=0;i<particles.size();i++) {
            float [] p = (float []) particles.get(i);
            g.fillRect((int) p[0]-1,(int) p[1]-1,3,3);
        }
    }
}
