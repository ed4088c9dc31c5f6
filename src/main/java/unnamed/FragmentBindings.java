package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

/** What a page hands its list fragment: the list's adapter, and who refreshes it. */
public class FragmentBindings {
    public final RecyclerView.Adapter<?> adapter;
    public final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    public final ScrollTopListener scrollTopListener;

    public FragmentBindings(RecyclerView.Adapter<?> adapter, SwipeRefreshLayout.OnRefreshListener onRefreshListener, ScrollTopListener scrollTopListener) {
        this.adapter = adapter;
        this.onRefreshListener = onRefreshListener;
        this.scrollTopListener = scrollTopListener;
    }
}
