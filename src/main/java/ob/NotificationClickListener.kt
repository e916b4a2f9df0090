/*
 * Turns a push click into an activity start, passing the notification's Android id and the link
 * from its additional data as intent extras.
 */
package ob

import android.content.Context
import android.content.Intent
import com.ixvolia.android.view.main.MainActivity
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener

/**
 * A clicked push opens MainActivity with the notification's id and link.
 */
class NotificationClickListener(private val context: Context) : INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        val notification = event.notification
        // NEW_TASK lets startActivity work from a non-activity context such as the application.
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("notificationId", notification.androidNotificationId)
            .putExtra("url", notification.additionalData?.takeUnless { it.isNull("link") }?.getString("link"))
        context.startActivity(intent)
    }
}
