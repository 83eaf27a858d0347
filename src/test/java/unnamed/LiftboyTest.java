/*
 * Starts the game in the headless host and plays it through its canvas.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.*;
import org.junit.*;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The tests share one running MIDlet, and each of them starts and ends on the menu with row 0.
 */
public class LiftboyTest {

    static Liftboy l;
    static LiftboyCanvas v;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--appclassloader", "system", "unnamed.Liftboy"});
        // Gives the emulator time to start the MIDlet and make its canvas current.
        Thread.sleep(1000);
        l = (Liftboy) MIDletBridge.getCurrentMIDlet();
        v = (LiftboyCanvas) Display.getDisplay(l).getCurrent();
    }

    // A screen switch runs on two threads, so it gets time.
    static void keys(int... codes) throws Exception {
        for (int k : codes) {
            v.keyPressed(k);
            v.keyReleased(k);
        }
        Thread.sleep(200);
    }

    @Test
    public void menuAndHelp() throws Exception {
        keys(-2, -5);
        assertEquals(1, Liftboy.state);
        assertTrue(l.help.length > 2);
        keys(-5);
        assertEquals(0, Liftboy.state);
    }

    @Test
    public void gamePaintScoreAndBack() throws Exception {
        // The first select starts the game; the second, at floor 0 while the mark is 2, changes
        // nothing.
        keys(-5, -5);
        assertTrue(l.frames > 0 && !l.carrying);
        Image image = Image.createImage(l.width, l.height);
        v.paint(image.getGraphics());
        int[] pixel = new int[1];
        // This point lies inside the lift at floor 0, which is drawn filled from h + 2.
        image.getRGB(pixel, 0, 1, l.width / 2, l.font.getHeight() + 4, 1, 1);
        assertEquals(0, pixel[0] & 0xffffff);
        keys(-2, -2, -5);
        assertTrue(l.carrying);
        // Floor 4 is the mark while carrying, so the delivery scores 1, and 22 leaves; last and
        // best should both become 1.
        keys(-2, -2, -5, 22);
        assertEquals(1, l.last);
        assertEquals(1, l.best);
        // A repeat of the exit key on the menu must not end the MIDlet.
        v.keyRepeated(22);
        assertSame(l, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void pauseAndWake() throws Exception {
        keys(-5);
        // While hidden, the press is ignored and no frames pass, until the release wakes the
        // screen.
        v.hideNotify();
        v.keyPressed(-2);
        int frames = l.frames;
        keys();
        assertEquals(frames, l.frames);
        assertEquals(0, l.row);
        v.keyReleased(-2);
        keys();
        assertTrue(l.frames > frames);
        // Back to the menu for the next test.
        keys(22);
    }

    @Test
    public void waiterGivesUp() {
        // The target differs from the state and the switch time is long past.
        Liftboy.state = 1;
        l.target = 2;
        l.switchTime = 0;
        new StateWaiter(l).run();
        assertEquals(0, Liftboy.state);
    }

    @Test
    public void textWraps() {
        // The width fits "a a" exactly, so "abcdef" has no space to break at and stays whole.
        String[] lines = Liftboy.wrap("a a abcdef\nb", l.font, l.font.stringWidth("a a"), 0);
        assertArrayEquals(new String[] {"a a", "abcdef", "b"}, lines);
    }
}
