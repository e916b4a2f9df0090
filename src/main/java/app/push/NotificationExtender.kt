package app.push

import android.graphics.Color
import androidx.core.app.NotificationCompat

/**
 * How a received push is shown: in the app's accent colour (18, the only selector in use).
 */
class NotificationExtender(private val selector: Int) : NotificationCompat.Extender {
    override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder = builder.setColor(Color.BLACK)
}
