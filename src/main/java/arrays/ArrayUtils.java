package arrays;

import kotlin.collections.ArraysKt;

/**
 * Array helpers under the names the library code calls (index first); each hands on to the Kotlin
 * library.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Object getOrNull(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
