package r1;

/**
 * String concatenation, as the activity calls it.
 */
public final class b_2 {
    private b_2() {
    }

    public static String d(String first, String second) {
        return first + second;
    }
}
