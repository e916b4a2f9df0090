package p2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Starts the analytics SDK with the application's context.
 */
object AppInitializer {
    @JvmStatic
    fun init(context: Context) {
        FirebaseAnalytics.getInstance(context)
    }
}
