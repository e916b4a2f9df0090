package o1;

import android.database.Observable;

/**
 * An adapter's observable: each range notification goes to every registered observer.
 */
public class t0_2 extends Observable<t0_2.Observer> {

    /** Receives an adapter's range notifications. */
    public interface Observer {
        void onItemRangeChanged(int positionStart, int itemCount, Object payload);

        void onItemMoved(int fromPosition, int toPosition);

        // Inserted or removed: the callers do not tell the two apart.
        void onItemRangeInserted(int positionStart, int itemCount);
    }

    public final void c(int positionStart, int itemCount, Object payload) {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            this.mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public final void b(int fromPosition, int toPosition) {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            this.mObservers.get(i).onItemMoved(fromPosition, toPosition);
        }
    }

    public final void e(int positionStart, int itemCount) {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            this.mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }
}
