/*
 * A canvas that hands drawing and key events to a Liftboy instance and drives it from a loop. Each
 * pass advances it with tick(), repaints and waits for the paint to finish, then sleeps so that a
 * frame lasts at least 50 ms.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class LiftboyCanvas extends Canvas implements Runnable {

    private Liftboy liftboy;
    private long frameStart;
    private long frameTime;

    public LiftboyCanvas(Liftboy liftboy) {
        this.liftboy = liftboy;
        liftboy.width = this.getWidth();
        liftboy.height = this.getHeight();
        liftboy.load();
        // These are built only while help is null, so a second canvas over the same Liftboy keeps
        // the existing ones.
        if (liftboy.help == null) {
            liftboy.help = Liftboy.wrap(Liftboy.a_6(59), liftboy.font, liftboy.width - 2, 0);
            liftboy.about = Liftboy.wrap(Liftboy.a_6(58) + "\n" + Liftboy.a_6(66) + ": " + Liftboy.a_6(29), liftboy.font, liftboy.width - 2, 0);
        }
    }

    public void run() {
        while (true) {
            synchronized (this) {
                liftboy.tick();
                this.repaint();
                // This blocks until paint has run, so the measured frame time includes the
                // drawing.
                this.serviceRepaints();
                // keep each frame at least 50 ms long
                frameTime = System.currentTimeMillis() - frameStart;
                if (frameTime < 50) {
                    try {
                        Thread.sleep(50 - frameTime);
                    } catch (Exception e) {
                    }
                }
                frameStart = System.currentTimeMillis();
            }
        }
    }

    public void hideNotify() {
        super.hideNotify();
        if (Liftboy.state == 3 && !liftboy.gameOver) {
            liftboy.paused = true;
        } else if (Liftboy.state != 3) {
            liftboy.hidden = true;
        }
    }

    public void showNotify() {
        super.showNotify();
        this.repaint();
    }

    public void paint(Graphics g) {
        liftboy.paint(g);
    }

    public void keyPressed(int keyCode) {
        liftboy.press(keyCode);
    }

    public void keyRepeated(int keyCode) {
        // Held-down repeats of code 22 are dropped, so only its first press reaches press().
        if (keyCode != 22) {
            liftboy.press(keyCode);
        }
    }

    public void keyReleased(int keyCode) {
        liftboy.release(keyCode);
    }
}
