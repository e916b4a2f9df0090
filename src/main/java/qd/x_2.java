package qd;

/**
 * A class of the app's own code; a_2 takes the app's class loader from it to read a stored Uri.
 */
public final class x_2 {
    private x_2() {
    }
}
