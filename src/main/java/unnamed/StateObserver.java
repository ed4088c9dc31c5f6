package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Tells its listener, between start and stop, when a favourite changes, so that it shows anew. */
public final class StateObserver {
    public interface Listener {
        void refreshResults();
    }

    private final EventBus eventBus;
    private final Listener listener;

    public StateObserver(EventBus eventBus, Listener listener) {
        this.eventBus = eventBus;
        this.listener = listener;
    }

    public final void start() {
        this.eventBus.register(this);
    }

    public final void stop() {
        this.eventBus.unregister(this);
    }

    @Subscribe
    public final void onFavoriteChanged(FavoriteEvent event) {
        this.listener.refreshResults();
    }
}
