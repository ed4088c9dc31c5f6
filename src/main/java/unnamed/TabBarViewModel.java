package unnamed;

/**
 * The home screen's state: the user's tabs, loaded once the view model is injected, and the
 * selected tab.
 */
public final class TabBarViewModel {
    public final TabBarPresenter presenter;
    private final TabBarRepository repository;
    private final TabBarStore store;
    public TabBarItems tabBarItems;

    TabBarViewModel(TabBarPresenter presenter, TabBarRepository repository, TabBarStore store) {
        this.presenter = presenter;
        this.repository = repository;
        this.store = store;
    }

    /** Injected: loads the user's tabs. */
    final void loadTabs() {
        this.tabBarItems = this.repository.getTabBarItems();
    }

    public final void selectTab(int index) {
        this.store.select(this.tabBarItems.tabs[index].tabType);
    }
}
