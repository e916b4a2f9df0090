package o1;

/**
 * A nested adapter inside a concatenating adapter: c the adapter, e its item count.
 */
public final class k0_2 {
    public final s0_2 c;
    public int e;

    public k0_2(s0_2 c, int e) {
        this.c = c;
        this.e = e;
    }
}
