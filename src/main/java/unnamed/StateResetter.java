/*
 * A thread that resets a Liftboy for target g. It clears counters, moves any pending ah/ai values
 * into af/ag, and then publishes g as Liftboy.a_8.
 */
package unnamed;

public class StateResetter extends Thread {

    private final Liftboy liftboy;

    public StateResetter(Liftboy liftboy) {
        this.liftboy = liftboy;
    }

    @Override
    public void run() {
        Liftboy.a(this.liftboy, liftboy.g);
        Liftboy.b(this.liftboy, liftboy.g);
        this.liftboy.c = 0;
        // -1 means nothing is pending. Resetting it makes each value apply only once.
        if (this.liftboy.ah != -1) {
            this.liftboy.af = this.liftboy.ah;
            this.liftboy.ah = -1;
        }
        if (this.liftboy.ai != -1) {
            this.liftboy.ag = this.liftboy.ai;
            this.liftboy.ai = -1;
        }
        Liftboy.a_8 = liftboy.g;
        this.liftboy.aO = 0;
        this.liftboy.aP = 0;
        this.liftboy.c_4 = false;
    }
}
