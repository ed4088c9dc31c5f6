package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each event dispatched (a subject, such as a user's id, and the event's kind) to its observers. */
public final class EventDispatcher {
    private final List<EventObserver> observers = new CopyOnWriteArrayList<>();

    public final void register(EventObserver observer) {
        this.observers.add(observer);
    }

    public final void dispatch(String subjectId, int kind) {
        for (EventObserver observer : this.observers) {
            observer.onEvent(subjectId, kind);
        }
    }
}
