package unnamed;

import android.database.Observable;
import android.support.v7.widget.RecyclerView.ViewHolder;

/**
 * Class that delegates invalidate callbacks of the span manager.
 */
public final class SpanListenerList extends Observable<SpanCalculator.SpanListener> {
    /**
     * Walking from the end lets an observer unregister itself during the callback without skipping
     * the next one.
     */
    public final void notifyChanged() {
        // observers are notified in the reverse order of registration
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onChanged();
        }
    }

    /**
     * Same reverse order as notifyChanged, so observers may remove themselves while being
     * notified.
     */
    public final void notifyViewRecycled(ViewHolder holder) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onViewRecycled(holder);
        }
    }
}
