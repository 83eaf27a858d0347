/*
 * A thread that busy-waits until Liftboy.state equals the target. It gives up after 1000 ms by
 * forcing the state to 0.
 */
package unnamed;

public class StateWaiter extends Thread {

    private final Liftboy liftboy;

    public StateWaiter(Liftboy liftboy) {
        this.liftboy = liftboy;
    }

    @Override
    public void run() {
        while (Liftboy.state != liftboy.target) {
            // The time is measured from switchTime, not from when the thread started.
            if (System.currentTimeMillis() - liftboy.switchTime > 1000L) {
                Liftboy.state = 0;
                break;
            }
        }
    }
}
