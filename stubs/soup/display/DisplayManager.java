// Stand-in for the soup engine's DisplayManager (see README): a Swing window painted fps times a
// second, each frame's keys and mouse, and a silent sound device. step() runs one frame with no
// window, as the tests do.
package soup.display;

import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

import soup.game.ModeController;
import soup.util.QuickVector;

public class DisplayManager {
    final DisplayDimension size;
    final int fps;
    public final BufferedImage screen;
    public long totalms;
    // This frame's input; the window's listeners add to it between frames
    public QuickVector keyevents = new QuickVector();
    public int mousex, mousey;
    public boolean lmousedown, lmouseup;
    private JFrame frame;
    private Timer timer;

    public DisplayManager(int width, int height, int fps) {
        size = new DisplayDimension(width,height);
        this.fps = fps;
        screen = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
    }

    public DisplayDimension getSize() {
        return size;
    }

    public InputStream openFile(String name) throws IOException {
        return new FileInputStream(name);
    }

    /**
     * The same list however often it is asked within one frame.
     */
    public QuickVector getKeyEvents() {
        return keyevents;
    }

    public SoundController playSound(DisplaySound sound) {
        return playSound(sound,1.0);
    }

    public SoundController playSound(DisplaySound sound, double volume) {
        return playSound(sound,false,volume,0.5);
    }

    public SoundController playSound(DisplaySound sound, boolean loop, double volume, double pan) {
        // No sound device: a started sound is only told on standard output
        System.out.println("sound "+sound.filename+" volume "+volume);
        return new SoundController(this,volume);
    }

    /**
     * Runs one frame at the given time: the current mode updates and paints into the screen image,
     * and the frame's input is used up.
     */
    public void step(ModeController mc, long totalms) {
        long deltams = totalms-this.totalms;
        this.totalms = totalms;
        mc.update(totalms,deltams,this);
        keyevents = new QuickVector();
        lmouseup = false;
    }

    /**
     * Opens the window and runs the frames on Swing's event thread, where the input arrives too.
     */
    public void run(ModeController mc) {
        long startms = System.currentTimeMillis();
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                g.drawImage(screen,0,0,null);
            }
        };
        panel.setPreferredSize(size);
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton()==MouseEvent.BUTTON1)
                    lmousedown = true;
            }
            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.getButton()==MouseEvent.BUTTON1) {
                    lmousedown = false;
                    lmouseup = true;
                }
            }
            @Override
            public void mouseMoved(MouseEvent e) {
                mousex = e.getX();
                mousey = e.getY();
            }
            @Override
            public void mouseDragged(MouseEvent e) {
                mouseMoved(e);
            }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        frame = new JFrame();
        frame.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                addKey(e,true);
            }
            @Override
            public void keyReleased(KeyEvent e) {
                addKey(e,false);
            }
        });
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        timer = new Timer(1000/fps,e -> {
            step(mc,System.currentTimeMillis()-startms);
            panel.repaint();
        });
        timer.start();
    }

    private void addKey(KeyEvent e, boolean keydown) {
        keyevents.add(new DisplayKeyEvent(e.getKeyCode(),e.getKeyChar(),keydown));
    }

    /**
     * Ends the frames and closes the window.
     */
    public void stopDisplay() {
        if (timer!=null) {
            timer.stop();
            frame.dispose();
        }
    }
}
