/*
 * Builds the fixed four-slot tab layout for a user and picks which slot starts selected. The slots
 * are home, then a second and a third tab that depend on whether the user has the flow tab, then
 * search; indexes are found by tab type through indexOfTab.
 */
package unnamed;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import deezer.android.app.R;

public final class TabBarItems {
    public static final class TabItem {

        /**
         * Type codes used here: 0 home, 1 my music, 2 notifications, 3 search, 4 flow.
         */
        public final int tabType;

        @DrawableRes
        public final int iconResId;

        public final String label;

        TabItem(int tabType, @DrawableRes int drawableId, String labelId) {
            this.tabType = tabType;
            this.iconResId = drawableId;
            this.label = labelId;
        }

        @NonNull
        static TabItem myMusicTab() {
            return new TabItem(1, R.drawable.tab_my_music_24, "tab.mymusic.uppercase");
        }
    }

    public final TabItem[] tabs;

    public final int selectedIndex;
    public final int homeIndex;

    /**
     * Instantiates a new {@link TabBarItems} with the tabs available for the user.
     *
     * @param setting           settings of the user
     *                          for those tabs.
     */
    public TabBarItems(@NonNull UserSettings setting) {
        // Starts on my music when jukebox mode is on or when the account status equals E.
        this(setting.appSettings.jukeboxMode || "E".equals(setting.account.status), setting.hasFlowTab());
    }

    private TabBarItems(boolean isJukeboxMode, boolean isFlowed) {
        final int homeIndex;
        final TabItem flowTab;
        TabItem homeTab = new TabItem(0, R.drawable.tab_home_24, "tab.home.uppercase");

        // With flow the order is home, flow, my music, search; without it the order is home, my
        // music, notifications, search.
        if (isFlowed) {
            flowTab = new TabItem(4, R.drawable.tab_news_24, "title.flow.uppercase");
        } else {
            flowTab = TabItem.myMusicTab();
        }

        final TabItem rightTab;
        if (isFlowed) {
            rightTab = TabItem.myMusicTab();
        } else {
            rightTab = new TabItem(2, R.drawable.tab_news_24, "tab.notifications.uppercase");
        }
        TabItem searchTab = new TabItem(3, R.drawable.tab_search_24, "tab.search.uppercase");
        tabs = new TabItem[] {homeTab, flowTab, rightTab, searchTab};
        homeIndex = indexOfTab(0);
        int myMusicIndex = indexOfTab(1);
        this.homeIndex = homeIndex;
        // Example: with flow and jukebox mode, my music sits at index 2, so selectedIndex is 2;
        // without jukebox mode, selectedIndex is the home index 0.
        selectedIndex = isJukeboxMode ? myMusicIndex : homeIndex;
    }

    /**
     * @param position position in the list of tabs
     * @return the tab type for the selected location
     */
    public final int getTabId(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position outside 0 to 3.
        return tabs[position].tabType;
    }

    /**
     * @param tab tab identifier
     * @return the position of the tab or -1
     */
    public final int indexOfTab(int tab) {
        // Returns the first slot with that type, or -1, as for type 2 when flow is on.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].tabType == tab) {
                return i;
            }
        }
        return -1;
    }
}
