package unnamed;

/** Follows the events that an EventDispatcher hands on: each event's subject and kind. */
public abstract class EventObserver {
    /** An observer that handles no event keeps this. */
    public void onEvent(String subjectId, int kind) {
    }
}
