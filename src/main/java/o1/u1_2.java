package o1;

/**
 * The view-type storage that keeps each nested adapter's view types apart.
 */
public final class u1_2 {
}
