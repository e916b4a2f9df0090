// Part of the Facebook login stand-in (the login service is not rebuilt here): a callback that the
// callback manager hands an activity result to (callback manager's Callback; a = onActivityResult).
package e3;

import android.content.Intent;

public interface g_2 {
    boolean a(int resultCode, Intent data);
}
