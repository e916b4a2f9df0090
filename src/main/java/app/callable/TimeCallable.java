package app.callable;

import app.database.NotificationDao;
import app.model.NotificationItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Deletes the notifications received before cutoff (epoch milliseconds). receivedDate holds a
 * Date's toString(); one that cannot be read is kept. 1 is the only selector in use.
 */
public final class TimeCallable implements Callable<Integer> {
    public final int selector;
    public final long cutoff;
    public final NotificationDao dao;

    public TimeCallable(int selector, long cutoff, NotificationDao dao) {
        this.selector = selector;
        this.cutoff = cutoff;
        this.dao = dao;
    }

    @Override
    public Integer call() {
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        List<NotificationItem> old = new ArrayList<>();
        for (NotificationItem item : this.dao.getAll()) {
            try {
                if (format.parse(item.receivedDate).getTime() < this.cutoff) {
                    old.add(item);
                }
            } catch (ParseException e) {
                // kept
            }
        }
        return this.dao.delete(old);
    }
}
