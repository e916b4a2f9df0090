package qd;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher for blocking work (Dispatchers.IO).
 */
public final class f0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getIO();

    private f0_2() {
    }
}
