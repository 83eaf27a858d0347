/*
 * A thread that busy-waits until Liftboy.a_8 equals g. It gives up after 1000 ms by forcing a_8 to
 * 0.
 */
package unnamed;

public class StateWaiter extends Thread {

    private final Liftboy liftboy;

    public StateWaiter(Liftboy liftboy) {
        this.liftboy = liftboy;
    }

    @Override
    public void run() {
        while (Liftboy.a_8 != liftboy.g) {
            // The time is measured from a_18, not from when the thread started.
            if (System.currentTimeMillis() - liftboy.a_18 > 1000L) {
                Liftboy.a_8 = 0;
                break;
            }
        }
    }
}
