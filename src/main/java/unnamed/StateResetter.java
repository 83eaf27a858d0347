/*
 * A thread that resets a Liftboy for its target. It clears counters, moves any pending scores
 * into best and last, and then publishes the target as Liftboy.state.
 */
package unnamed;

public class StateResetter extends Thread {

    private final Liftboy liftboy;

    public StateResetter(Liftboy liftboy) {
        this.liftboy = liftboy;
    }

    @Override
    public void run() {
        Liftboy.leave(this.liftboy, liftboy.target);
        Liftboy.enter(this.liftboy, liftboy.target);
        this.liftboy.frames = 0;
        // -1 means nothing is pending. Resetting it makes each value apply only once.
        if (this.liftboy.pendingBest != -1) {
            this.liftboy.best = this.liftboy.pendingBest;
            this.liftboy.pendingBest = -1;
        }
        if (this.liftboy.pendingLast != -1) {
            this.liftboy.last = this.liftboy.pendingLast;
            this.liftboy.pendingLast = -1;
        }
        Liftboy.state = liftboy.target;
        this.liftboy.row = 0;
        this.liftboy.score = 0;
        this.liftboy.carrying = false;
    }
}
