package unnamed;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bus that the app's features post their events on: each event goes to the app's bus, which
 * delivers it as it is posted. A registered completion is told that the bus is done when it
 * registers (with the events posted so far) and again after each event posted later; it stays
 * registered.
 */
public final class EventBus2 {
    private final EventBus bus;
    private final List<Completion> completions = new CopyOnWriteArrayList<>();

    public EventBus2(EventBus bus) {
        this.bus = bus;
    }

    public final void post(Object event) {
        this.bus.post(event);
        for (Completion completion : this.completions) {
            completion.onDone();
        }
    }

    public final void register(Completion completion) {
        this.completions.add(completion);
        completion.onDone();
    }
}
