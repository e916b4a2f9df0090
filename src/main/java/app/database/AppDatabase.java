package app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.model.NotificationItem;

/**
 * The app's local database: the received push notifications.
 */
@Database(entities = {NotificationItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract NotificationDao dao();
}
