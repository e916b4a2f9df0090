package ma

import android.util.Log

/**
 * Runs before the push notification channel is first created.
 */
object NotificationSetup {
    @JvmStatic
    fun setup() {
        Log.d("NotificationSetup", "creating the push notification channel")
    }
}
