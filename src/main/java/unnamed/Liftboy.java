/*
 * The game's MIDlet: the state that LiftboyCanvas draws and steers.
 */
package unnamed;

import java.io.*;
import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;

public class Liftboy extends MIDlet {

    // 0 menu, 1 help, 2 about, 3 game
    static int state;
    /**
     * Lines of the "/text" resource, split only at newlines because load wraps with unlimited
     * width; paint shows entries 0 to 2 as menu items and entry 3 or 4 as the paused or game-over
     * notice.
     */
    private static String[] strings;
    int target;
    long switchTime;
    int frames;
    int best, last;
    /**
     * Both start at -1; leave fills them from the score when a game is left.
     */
    int pendingBest = -1, pendingLast = -1;
    /**
     * row is the selected menu line (0 to 2) or the lift's floor in a game (0 to 4), the bounds
     * press enforces.
     */
    int row, score;
    boolean carrying, gameOver, paused, hidden;
    int width, height;
    Font font;
    String[] help, about;

    protected void startApp() {
        // A resume after pauseApp keeps the one canvas and loop.
        if (font == null) {
            LiftboyCanvas canvas = new LiftboyCanvas(this);
            Display.getDisplay(this).setCurrent(canvas);
            new Thread(canvas).start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * Records the target state and the switch time, then starts two threads; a waiter run with
     * state 1, target 2 and switch time 0 sets state 0.
     */
    private void switchTo(int s) {
        target = s;
        switchTime = System.currentTimeMillis();
        new StateResetter(this).start();
        new StateWaiter(this).start();
    }

    /**
     * Reads the whole resource byte by byte, decodes it as UTF-8 and splits it into lines; on any
     * exception strings keeps its old value.
     */
    void load() {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        try {
            InputStream in = getClass().getResourceAsStream("/text");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                out.write(b);
            }
            strings = wrap(new String(out.toByteArray(), "UTF-8"), font, Integer.MAX_VALUE, 0);
        } catch (Exception e) {
        }
    }

    static String a_6(int i) {
        return strings[i];
    }

    /**
     * For example, "a a abcdef\nb" at the width of "a a": the first segment ends at the newline
     * (index 10) and is too wide, so it is cut at the space at 3 to give "a a"; from 4, "abcdef"
     * has no later space and stays whole; "b" follows.
     */
    static String[] wrap(String s, Font f, int w, int i) {
        int end = s.indexOf('\n', i);
        if (end < 0) {
            end = s.length();
        }
        // Break at the last space that fits; a first word that doesn't fit stays.
        while (f.substringWidth(s, i, end - i) > w) {
            int space = s.lastIndexOf(' ', end - 1);
            if (space <= i) {
                break;
            }
            end = space;
        }
        // end + 1 skips the newline or space the line ended on, and each line adds one level of
        // recursion.
        String[] rest = end < s.length() ? wrap(s, f, w, end + 1) : new String[0];
        String[] lines = new String[rest.length + 1];
        lines[0] = s.substring(i, end);
        System.arraycopy(rest, 0, lines, 1, rest.length);
        return lines;
    }

    /**
     * Only a game score is kept; pendingBest is set only when the score beats best.
     */
    static void leave(Liftboy l, int s) {
        // The resetter clears the score, so it is kept as pending values first.
        if (state == 3) {
            l.pendingLast = l.score;
            if (l.score > l.best) {
                l.pendingBest = l.score;
            }
        }
    }

    static void enter(Liftboy l, int s) {
        if (s == 3) {
            l.gameOver = false;
        }
    }

    /**
     * The floor to reach next: score 0 gives 2 when empty and 4 when carrying, and score 1 gives 0
     * and 2.
     */
    int mark() {
        return (score * 3 + (carrying ? 4 : 2)) % 5;
    }

    void tick() {
        // 600 frames of 50 ms make a 30 s game.
        if (state == 3 && !paused && !gameOver && ++frames >= 600) {
            gameOver = true;
        }
    }

    void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        g.setColor(0);
        g.setFont(font);
        int h = font.getHeight();
        if (state == 3) {
            // The space below the status line is split into five floors: the lift is filled at row
            // and the target box is drawn at mark().
            int floor = (height - h) / 5;
            for (int i = 1; i <= 5; i++) {
                g.drawLine(0, h + i * floor, width, h + i * floor);
            }
            g.fillRect(width / 2 - 8, h + row * floor + 2, 16, floor - 3);
            g.drawRect(4, h + mark() * floor + 2, 12, floor - 4);
            // At 20 frames a second, (600 - frames) / 20 is the seconds left.
            g.drawString(score + "  " + (600 - frames) / 20, 0, 0, 0);
            if (paused || gameOver) {
                g.drawString(a_6(paused ? 3 : 4), width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
            }
            return;
        }
        String[] lines = state == 1 ? help : state == 2 ? about
                : new String[] {a_6(0), a_6(1), a_6(2), last + " / " + best};
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 1, i * h, 0);
        }
        if (state == 0) {
            g.drawRect(0, row * h, width - 1, h);
        }
    }

    /**
     * Key 22 goes back to the menu, or exits from it; -1 and -2 move row; -5 acts on the current
     * screen.
     */
    void press(int k) {
        if (paused || hidden) {
            return;
        }
        if (k == 22) {
            if (state == 0) {
                notifyDestroyed();
            } else {
                switchTo(0);
            }
        } else if (k == -1 && row > 0) {
            row--;
        } else if (k == -2 && row < (state == 0 ? 2 : 4)) {
            row++;
        } else if (k == -5) {
            if (state == 0) {
                // Menu row 0 starts the game (state 3), and rows 1 and 2 open the states of the
                // same number.
                switchTo(row == 0 ? 3 : row);
            } else if (state != 3 || gameOver) {
                switchTo(0);
            } else if (row == mark()) {
                if (carrying) {
                    score++;
                }
                carrying = !carrying;
            }
        }
    }

    void release(int k) {
        // A press while paused or hidden did nothing; its release wakes the screen.
        paused = false;
        hidden = false;
    }
}
