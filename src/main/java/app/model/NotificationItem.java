package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A received push notification as the history screen lists it. receivedDate is the Date's
 * toString() at receipt; read turns true once the notification was opened.
 */
@Entity(tableName = "notification")
public class NotificationItem {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public final int androidNotificationId;
    public final String title;
    public final String body;
    public final String receivedDate;
    public final boolean isRead;
    public final String link;

    public NotificationItem(int androidNotificationId, String title, String body, String receivedDate, boolean isRead, String link) {
        this.androidNotificationId = androidNotificationId;
        this.title = title;
        this.body = body;
        this.receivedDate = receivedDate;
        this.isRead = isRead;
        this.link = link;
    }
}
