/*
 * Keeps one channel id for both lookup and creation: createChannel builds the channel at high
 * importance, and getChannel asks the manager for the registered channel by that id, giving null
 * when none exists.
 */
package ob

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The app's push notification channel.
 */
object NotificationChannelHelper {
    const val CHANNEL_ID = "push_default"

    @JvmStatic
    fun getChannel(manager: NotificationManager): NotificationChannel? = manager.getNotificationChannel(CHANNEL_ID)

    @JvmStatic
    fun createChannel(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH)
}
