/*
 * Static helpers that join strings; the class has no instances.
 */
package android.support.v4.media;

/**
 * String building shared by several classes.
 */
public final class b_2 {
    private b_2() {
    }

    public static String g(String text, int value) {
        return text + value;
    }

    /**
     * Changes the caller's builder and returns its whole content, earlier text included.
     */
    public static String m(StringBuilder builder, String text, String end) {
        return builder.append(text).append(end).toString();
    }
}
