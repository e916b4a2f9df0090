package od;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (StringsKt) under the names the activities call: R0 = startsWith,
 * D0 = isBlank, t0 = contains.
 */
public final class n_2 {
    private n_2() {
    }

    public static boolean R0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean D0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean t0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
