/*
 * The game's MIDlet: the state that LiftboyCanvas draws and steers.
 */
package unnamed;

import java.io.*;
import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;

public class Liftboy extends MIDlet {

    // 0 menu, 1 help, 2 about, 3 game
    static int a_8;
    private static String[] strings;
    int g;
    long a_18;
    int c;
    int af, ag;
    int ah = -1, ai = -1;
    int aO, aP;
    boolean c_4, d_5, a_9, b_3;
    int ad, ae;
    Font a_24;
    String[] c_10, d_8;

    protected void startApp() {
        // A resume after pauseApp keeps the one canvas and loop.
        if (a_24 == null) {
            LiftboyCanvas canvas = new LiftboyCanvas(this);
            Display.getDisplay(this).setCurrent(canvas);
            new Thread(canvas).start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    private void switchTo(int s) {
        g = s;
        a_18 = System.currentTimeMillis();
        new StateResetter(this).start();
        new StateWaiter(this).start();
    }

    void c() {
        a_24 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        try {
            InputStream in = getClass().getResourceAsStream("/text");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                out.write(b);
            }
            strings = a(new String(out.toByteArray(), "UTF-8"), a_24, Integer.MAX_VALUE, 0);
        } catch (Exception e) {
        }
    }

    static String a_6(int i) {
        return strings[i];
    }

    static String[] a(String s, Font f, int w, int i) {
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
        String[] rest = end < s.length() ? a(s, f, w, end + 1) : new String[0];
        String[] lines = new String[rest.length + 1];
        lines[0] = s.substring(i, end);
        System.arraycopy(rest, 0, lines, 1, rest.length);
        return lines;
    }

    static void a(Liftboy l, int s) {
        // The resetter clears the score, so it is kept as pending values first.
        if (a_8 == 3) {
            l.ai = l.aP;
            if (l.aP > l.af) {
                l.ah = l.aP;
            }
        }
    }

    static void b(Liftboy l, int s) {
        if (s == 3) {
            l.d_5 = false;
        }
    }

    void z() {
        // 600 frames of 50 ms make a 30 s game.
        if (a_8 == 3 && !a_9 && !d_5 && ++c >= 600) {
            d_5 = true;
        }
    }

    void a(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, ad, ae);
        g.setColor(0);
        g.setFont(a_24);
        int h = a_24.getHeight();
        if (a_8 == 3) {
            int floor = (ae - h) / 5;
            int t = (aP * 3 + (c_4 ? 4 : 2)) % 5;
            for (int i = 1; i <= 5; i++) {
                g.drawLine(0, h + i * floor, ad, h + i * floor);
            }
            g.fillRect(ad / 2 - 8, h + aO * floor + 2, 16, floor - 3);
            g.drawRect(4, h + t * floor + 2, 12, floor - 4);
            g.drawString(aP + "  " + (600 - c) / 20, 0, 0, 0);
            if (a_9 || d_5) {
                g.drawString(a_6(a_9 ? 3 : 4), ad / 2, ae / 2, Graphics.TOP | Graphics.HCENTER);
            }
            return;
        }
        String[] lines = a_8 == 1 ? c_10 : a_8 == 2 ? d_8
                : new String[] {a_6(0), a_6(1), a_6(2), ag + " / " + af};
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 1, i * h, 0);
        }
        if (a_8 == 0) {
            g.drawRect(0, aO * h, ad - 1, h);
        }
    }

    void f_3(int k) {
        if (a_9 || b_3) {
            return;
        }
        if (k == 22) {
            if (a_8 == 0) {
                notifyDestroyed();
            } else {
                switchTo(0);
            }
        } else if (k == -1 && aO > 0) {
            aO--;
        } else if (k == -2 && aO < (a_8 == 0 ? 2 : 4)) {
            aO++;
        } else if (k == -5) {
            if (a_8 == 0) {
                switchTo(aO == 0 ? 3 : aO);
            } else if (a_8 != 3 || d_5) {
                switchTo(0);
            } else if (aO == (aP * 3 + (c_4 ? 4 : 2)) % 5) {
                if (c_4) {
                    aP++;
                }
                c_4 = !c_4;
            }
        }
    }

    void g(int k) {
        // A press while paused or hidden did nothing; its release wakes the screen.
        a_9 = false;
        b_3 = false;
    }
}
