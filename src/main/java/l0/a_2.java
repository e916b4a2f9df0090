package l0;

/**
 * A wrapper and a local position found for a global position: a the local position, b whether
 * the object is in use, c the wrapper.
 */
public final class a_2 {
    public int a;
    public boolean b;
    public Object c;
}
