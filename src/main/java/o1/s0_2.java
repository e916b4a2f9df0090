package o1;

/**
 * A list adapter: the observable that hands its range notifications on, and its state restoration
 * policy c (1 allow, 2 prevent while empty, 3 prevent).
 */
public class s0_2 {
    public final t0_2 a = new t0_2();
    public int c = 1;

    public final void n(int policy) {
        this.c = policy;
    }
}
