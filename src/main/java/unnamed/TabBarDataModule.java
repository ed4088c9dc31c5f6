package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * The home screen's data: the user's tabs, and the store of the selected tab that tells the app
 * of each change.
 */
public final class TabBarDataModule {
    final Context context;

    public TabBarDataModule(Context context) {
        this.context = context.getApplicationContext();
    }

    final TabBarRepository provideRepository() {
        return new TabBarRepository(this.context.getSharedPreferences("session", Context.MODE_PRIVATE));
    }

    static EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    static TabBarStore provideStore(EventBus eventBus) {
        return new TabBarStore(eventBus);
    }

    /** The store kept for the screen: the view model selects tabs through it. */
    static TabBarStore provideScope(TabBarStore store) {
        return store;
    }
}
