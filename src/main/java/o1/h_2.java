package o1;

/**
 * The adapter that concatenates nested adapters; android.support.v4.media.c_2 keeps its wrappers
 * and notifies through it.
 */
public class h_2 extends s0_2 {
}
