package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/** Makes a pull on the swipe-to-refresh layout call the listener. */
public final class SwipeRefreshBinder {
    private SwipeRefreshBinder() {
    }

    public static void bind(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        layout.setOnRefreshListener(listener);
    }
}
