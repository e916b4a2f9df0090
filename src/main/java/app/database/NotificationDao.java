/*
 * Room access to the notification table, whose rows the paging source, push counting and deletion
 * tasks read and change. db holds the database so that callers can hand each query to Room's
 * coroutine execution against it.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import app.model.NotificationItem;

import java.util.List;

@Dao
public abstract class NotificationDao {
    public final RoomDatabase db;

    public NotificationDao(RoomDatabase db) {
        this.db = db;
    }

    @Insert
    public abstract void insert(NotificationItem item);

    @Query("SELECT * FROM notification ORDER BY id DESC LIMIT :limit OFFSET :offset")
    public abstract List<NotificationItem> page(int limit, int offset);

    @Query("SELECT * FROM notification")
    public abstract List<NotificationItem> getAll();

    @Query("SELECT COUNT(*) FROM notification WHERE isRead = 0")
    public abstract int unreadCount();

    @Query("UPDATE notification SET isRead = 1 WHERE androidNotificationId = :androidNotificationId")
    public abstract int markRead(int androidNotificationId);

    @Query("DELETE FROM notification")
    public abstract int deleteAll();

    @Delete
    public abstract int delete(List<NotificationItem> items);
}
