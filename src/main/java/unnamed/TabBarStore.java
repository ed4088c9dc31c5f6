package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The home screen's selected tab; each change is posted on the app's event bus.
 */
public final class TabBarStore {
    /** Posted when another tab is selected. */
    public static final class TabSelected {
        public final int tabType;

        TabSelected(int tabType) {
            this.tabType = tabType;
        }
    }

    private final EventBus eventBus;
    private int selectedTabType = -1;

    TabBarStore(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final int getSelectedTabType() {
        return this.selectedTabType;
    }

    final void select(int tabType) {
        if (tabType != this.selectedTabType) {
            this.selectedTabType = tabType;
            this.eventBus.post(new TabSelected(tabType));
        }
    }
}
