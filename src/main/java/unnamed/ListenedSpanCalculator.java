package unnamed;

/**
 * A span calculator of an adapter that keeps the span manager's listeners in its list, tells them
 * when it is attached, and binds its items again when the span count changed.
 */
public interface ListenedSpanCalculator extends SpanCalculator {
    SpanListenerList getSpanListeners();

    /** The adapter's own. */
    void notifyDataSetChanged();

    @Override
    default void addListener(SpanListener listener) {
        getSpanListeners().registerObserver(listener);
    }

    @Override
    default void removeListener(SpanListener listener) {
        getSpanListeners().unregisterObserver(listener);
    }

    @Override
    default void onSpanCountChanged() {
        notifyDataSetChanged();
    }

    @Override
    default void onAttached() {
        getSpanListeners().notifyChanged();
    }
}
