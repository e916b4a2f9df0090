// Part of the Facebook login stand-in (the login service is not rebuilt here): the callback manager
// (CallbackManagerImpl). MainActivity.onActivityResult looks a request code up in the instance map
// `a`, then in the static map `c` under the lock `b`, and hands the result to the callback found.
package e3;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public static final Object b = new Object();
    public static final Map<Integer, g_2> c = new HashMap<>();

    public final Map<Integer, g_2> a = new HashMap<>();
}
