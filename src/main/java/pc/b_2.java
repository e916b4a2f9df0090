package pc;

/**
 * Entry point of a fragment component for the view-model factory parts.
 */
public interface b_2 {
}
