package o1;

/**
 * A list item's view holder; a concatenating adapter looks up the nested adapter that bound it.
 */
public class q1_2 {
}
