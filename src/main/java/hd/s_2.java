package hd;

/**
 * A mutable reference cell: s holds the value.
 */
public final class s_2 {
    public Object s;
}
