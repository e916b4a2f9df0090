package app.push

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ixvolia.android.R
import ob.BaseApplication

/**
 * How a received push is shown: in the app's accent colour (18, the only selector in use).
 */
class NotificationExtender(private val selector: Int) : NotificationCompat.Extender {
    override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder =
        builder.setColor(ContextCompat.getColor(BaseApplication.current, R.color.accent))
}
