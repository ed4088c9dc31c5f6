/*
 * A recycler list page that hides the host's tab bar as the user scrolls down, shows it again on
 * scroll up, and can reload its list through ListRefreshHelper.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garlemex.feature.home.TabBarActivity;

public final class HomeTabFragment extends RecyclerFragment {
    /**
     * Null until onRecyclerViewCreated runs; HomeTabPagePresenter reads it to scroll back to the
     * top.
     */
    ScrollListener scrollListener;

    @Override
    protected final void onRecyclerViewCreated(RecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        this.scrollListener = new ScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            protected final int getScrollThreshold() {
                return 1;
            }

            public final void onScrollDown() {
                // Only the page the user currently sees may move the tab bar, and only when the
                // host is a TabBarActivity; otherwise the scroll is ignored.
                if (HomeTabFragment.this.getUserVisibleHint()) {
                    FragmentActivity activity = HomeTabFragment.this.getActivity();
                    if (activity instanceof TabBarActivity) {
                        ((TabBarActivity) activity).hideTabBar();
                    }
                }
            }

            public final void onScrollUp() {
                // Same checks as on scroll down, so a hidden page never brings the tab bar back.
                if (HomeTabFragment.this.getUserVisibleHint()) {
                    FragmentActivity activity = HomeTabFragment.this.getActivity();
                    if (activity instanceof TabBarActivity) {
                        ((TabBarActivity) activity).showTabBar();
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    public final void refreshData() {
        ListRefreshHelper.refresh(this);
    }
}
