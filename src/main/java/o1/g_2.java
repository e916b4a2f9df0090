package o1;

/**
 * How a concatenating adapter treats its nested adapters' stable ids.
 */
public enum g_2 {
    NO_STABLE_IDS
}
