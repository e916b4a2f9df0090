package g;

/**
 * Stable-id storage; the selector a picks the kind (3: no stable ids).
 */
public final class i_2 {
    public final int a;

    public i_2(int a) {
        this.a = a;
    }
}
