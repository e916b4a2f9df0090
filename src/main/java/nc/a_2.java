package nc;

/**
 * Entry point of the singleton component for the fragment context settings.
 */
public interface a_2 {
}
