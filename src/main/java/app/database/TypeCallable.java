package app.database;

import java.util.concurrent.Callable;

/**
 * Marks the stored notification with the given Android notification id as read.
 */
public final class TypeCallable implements Callable<Integer> {
    public final NotificationDao dao;
    public final int notificationId;

    public TypeCallable(NotificationDao dao, int notificationId) {
        this.dao = dao;
        this.notificationId = notificationId;
    }

    @Override
    public Integer call() {
        return this.dao.markRead(this.notificationId);
    }
}
