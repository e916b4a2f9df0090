package app.database;

import java.util.concurrent.Callable;

/**
 * Clears the stored push history (the page's clearPushHistory). 0 is the only selector in use.
 */
public final class DaoCallable implements Callable<Integer> {
    public final NotificationDao dao;
    public final int selector;

    public DaoCallable(NotificationDao dao, int selector) {
        this.dao = dao;
        this.selector = selector;
    }

    @Override
    public Integer call() {
        return this.dao.deleteAll();
    }
}
