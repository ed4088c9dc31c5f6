package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the account's status to the listeners that follow it, each time the stored session is
 * read again.
 */
public final class StatusDispatcher {
    private final List<StatusListener> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(StatusListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(StatusListener listener) {
        this.listeners.remove(listener);
    }

    public final void dispatch(StatusEvent status) {
        for (StatusListener listener : this.listeners) {
            listener.onNavigationEvent(status);
        }
    }
}
