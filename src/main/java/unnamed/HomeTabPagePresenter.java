/*
 * Presents one home tab page inside the tab bar: it creates a HomeTabFragment, reports the page
 * path, and answers the tab bar's select and reselect events. Selecting tracks the page view,
 * reselecting reloads the list, and scrollToTop defers to the fragment's scroll listener.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.garlemex.feature.home.TabBarActivity;

public final class HomeTabPagePresenter extends FragmentPagePresenter<HomeTabFragment> implements PageContract, TabBarActivity.TabPage {
    @NonNull
    private final String path;

    public HomeTabPagePresenter(@NonNull ApiSession apiToken, @NonNull String menu, @Nullable Bundle savedState, @NonNull CacheInjector cacheInjector, @NonNull UserSettings settingHelper) {
        super(apiToken, menu, savedState, cacheInjector, settingHelper);
        this.path = menu;
    }

    @Override
    public final String getPagePath() {
        // The menu value gets a leading slash, so a menu of home gives /home.
        return "/" + this.path;
    }

    @Override
    public final boolean scrollToTop() {
        // Stays false if the fragment, its recycler view or its scroll listener is missing, or if
        // the listener reports that it did not scroll.
        boolean scrollToTop = false;
        HomeTabFragment fragment = (HomeTabFragment) this.fragment;
        if (fragment != null) {
            RecyclerView view = ((BaseRecyclerFragment) fragment).recyclerView;
            if (view != null && fragment.scrollListener != null && fragment.scrollListener.scrollToTop(view)) {
                scrollToTop = true;
            }
        }
        return scrollToTop;
    }

    @Override
    public final void onTabSelected() {
        pageTracker.track(((ActivityPresenter) this).activity);
    }

    @Override
    public final void onTabReselected() {
        HomeTabFragment fragment = (HomeTabFragment) this.fragment;
        if (this.adapter != null && fragment != null) {
            // Refreshes only with an adapter, a fragment and a live activity, so a reselect after
            // teardown does nothing.
            if (!ActivityChecks.isInvalid(((ActivityPresenter) this).activity)) {
                ListRefreshHelper.refresh(fragment);
            }
        }
    }

    @Nullable
    @Override
    protected final String getTitle() {
        // Inside a TabBarActivity the page has no title of its own.
        return ((ActivityPresenter) this).activity instanceof TabBarActivity ? null : super.getTitle();
    }

    @NonNull
    @Override
    protected final RecyclerFragment createFragment() {
        return new HomeTabFragment();
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }
}
