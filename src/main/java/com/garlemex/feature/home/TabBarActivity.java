package com.garlemex.feature.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import deezer.android.app.R;

import deezer.android.app.DZMidlet;

import unnamed.ApiSession;
import unnamed.FragmentHost;
import unnamed.FlowPage;
import unnamed.FragmentPagePresenter;
import unnamed.HomeTabPagePresenter;
import unnamed.MyMusicPage;
import unnamed.NotificationsCenterPage;
import unnamed.SearchFragment2;
import unnamed.StringResources;
import unnamed.TabBarComponent;
import unnamed.TabBarDataModule;
import unnamed.TabBarItems;
import unnamed.TabBarUiModule;
import unnamed.TabBarViewModel;
import unnamed.UserSettings;

/**
 * The home screen: a bar of tabs (home, flow or my music, my music or notifications, search) over
 * the selected tab's page. The "tab" extra names the tab to open ("home", "flow", "mymusic",
 * "notifications" or "search"); a search opens with the "query" and "type" extras.
 */
public class TabBarActivity extends FragmentActivity {
    /** A tab's page that scrolls back to its top and refreshes when its tab is tapped again. */
    public interface TabPage {
        boolean scrollToTop();

        void onTabSelected();

        void onTabReselected();
    }

    /** A tab's page that is told when it is shown or hidden. */
    public interface TabListener {
        void onVisibilityChanged(boolean visible);
    }

    /** A tab's page that also takes the intents that open its tab. */
    public interface TabContent extends TabListener {
        boolean handleIntent(Intent intent);
    }

    private static final String[] TAB_NAMES = {"home", "mymusic", "notifications", "search", "flow"};

    private TabBarItems tabBarItems;
    private ViewGroup tabBar;
    private int selectedTabIndex = -1;
    private UserSettings userSettings;
    private Bundle savedState;
    /** Each tab's page, made when its tab is first selected. */
    private Object[] pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_bar);
        this.tabBar = (ViewGroup) findViewById(R.id.tab_bar);
        TabBarComponent.Builder component = TabBarComponent.builder();
        component.uiModule = new TabBarUiModule(this);
        component.dataModule = new TabBarDataModule(this);
        component.build().inject(this);
        this.tabBarItems = this.viewModel.tabBarItems;
        this.savedState = savedInstanceState;
        this.userSettings = new UserSettings(getSharedPreferences("session", Context.MODE_PRIVATE));
        this.pages = new Object[this.tabBarItems.tabs.length];
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < this.tabBarItems.tabs.length; i++) {
            TabBarItems.TabItem item = this.tabBarItems.tabs[i];
            TextView tab = (TextView) inflater.inflate(R.layout.tab_bar_item, this.tabBar, false);
            tab.setText(StringResources.get(item.label));
            tab.setCompoundDrawablesWithIntrinsicBounds(0, item.iconResId, 0, 0);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            this.tabBar.addView(tab);
        }
        selectTab(startTabIndex(getIntent()));
        handIntentToPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(startTabIndex(intent));
        handIntentToPage(intent);
    }

    /** A page that takes intents (search) gets the one that opened its tab. */
    private void handIntentToPage(Intent intent) {
        Object page = this.pages[this.selectedTabIndex];
        if (page instanceof TabContent) {
            ((TabContent) page).handleIntent(intent);
        }
    }

    /** The tab that the intent names, or the user's first tab when it names none that is shown. */
    private int startTabIndex(Intent intent) {
        String name = intent.getStringExtra("tab");
        for (int type = 0; type < TAB_NAMES.length; type++) {
            if (TAB_NAMES[type].equals(name) && this.tabBarItems.indexOfTab(type) >= 0) {
                return this.tabBarItems.indexOfTab(type);
            }
        }
        return this.tabBarItems.selectedIndex;
    }

    /**
     * The page of a tab type: home shows the API's home page, my music the user's library, flow
     * the user's flow, search the search page.
     */
    private Object createPage(int tabType) {
        if (tabType == 0) {
            return new HomeTabPagePresenter(new ApiSession(), "home", this.savedState, DZMidlet.from(this).getAppComponent().getPageCache(), this.userSettings);
        }
        if (tabType == 1) {
            return new MyMusicPage();
        }
        if (tabType == 4) {
            return new FlowPage();
        }
        if (tabType == 2) {
            return new NotificationsCenterPage();
        }
        if (tabType == 3) {
            return new SearchFragment2(this);
        }
        return null;
    }

    /**
     * Shows the tab's page and hides the one shown before; a tab selected again scrolls its page
     * back to the top, or refreshes it when it is there already.
     */
    final void selectTab(int index) {
        if (index == this.selectedTabIndex) {
            Object page = this.pages[index];
            if (page instanceof TabPage && !((TabPage) page).scrollToTop()) {
                ((TabPage) page).onTabReselected();
            }
            return;
        }
        for (int i = 0; i < this.tabBar.getChildCount(); i++) {
            this.tabBar.getChildAt(i).setSelected(i == index);
        }
        if (this.selectedTabIndex >= 0) {
            Object previous = this.pages[this.selectedTabIndex];
            if (previous instanceof FragmentPagePresenter) {
                ((FragmentPagePresenter<?>) previous).hide();
            }
            if (previous instanceof FragmentHost) {
                ((FragmentHost) previous).hide();
            }
            if (previous instanceof TabListener) {
                ((TabListener) previous).onVisibilityChanged(false);
            }
        }
        this.selectedTabIndex = index;
        this.viewModel.selectTab(index);
        if (this.pages[index] == null) {
            this.pages[index] = createPage(this.tabBarItems.getTabId(index));
        }
        Object page = this.pages[index];
        if (page instanceof FragmentPagePresenter) {
            ((FragmentPagePresenter<?>) page).show(this, R.id.tab_content);
        }
        if (page instanceof FragmentHost) {
            ((FragmentHost) page).show(this, R.id.tab_content);
        }
        if (page instanceof TabPage) {
            ((TabPage) page).onTabSelected();
        }
        if (page instanceof TabListener) {
            ((TabListener) page).onVisibilityChanged(true);
        }
    }

    public final int getSelectedTabIndex() {
        return this.selectedTabIndex;
    }

    public final void hideTabBar() {
        this.tabBar.setVisibility(View.GONE);
    }

    public final void showTabBar() {
        this.tabBar.setVisibility(View.VISIBLE);
    }

    /** The screen's state, from its component. */
    public TabBarViewModel viewModel;

    @Override
    protected void onStart() {
        super.onStart();
        this.viewModel.presenter.start();
    }

    @Override
    protected void onStop() {
        this.viewModel.presenter.stop();
        super.onStop();
    }
}
