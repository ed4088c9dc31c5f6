/*
 * Shows the notifications list inside a swipe-to-refresh layout, with a new-items bubble above it.
 * onCreateView builds the views and scroll listeners. bind needs those views and attaches the
 * adapter and the page's refresh and scroll-top listeners. The page drives the bubble by writing
 * newItemsBubble and bubbleVisible and by calling hideBubble, while ScrollVisibilityListener reads
 * the same flag to fade the bubble as the list scrolls. Scrolling also hides or shows the host's
 * tab bar.
 */
package unnamed;

import android.animation.Animator;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.garlemex.feature.home.TabBarActivity;

import deezer.android.app.R;

public class NotificationsCenterFragment extends BaseFragment<FragmentBindings> implements View.OnClickListener {
    
    private static final String TAG = NotificationsCenterFragment.class.getSimpleName();

    private SwipeRefreshLayout swipeRefreshLayout;
    ScrollListener scrollListener;
    private ScrollTopListener refreshListener;
    RecyclerView recyclerView;
    AppCompatTextView newItemsBubble;
    final Interpolator showInterpolator = new LinearOutSlowInInterpolator();
    final Interpolator hideInterpolator = new FastOutLinearInInterpolator();
    /**
     * True while the bubble is meant to be shown. It is shared with the page and the scroll
     * visibility listener so each knows which animation is running.
     */
    boolean bubbleVisible = false;

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Requires onCreateView to have run, since it uses the refresh layout and the list.
     */
    @Override
    public final void bind(FragmentBindings bindings) {
        super.bind(bindings);
        NotificationsAdapter adapter = (NotificationsAdapter) bindings.adapter;
        SwipeRefreshBinder.bind(this.swipeRefreshLayout, bindings.onRefreshListener);
        this.recyclerView.setAdapter(adapter);
        this.refreshListener = bindings.scrollTopListener;
    }

    /**
     * Ignored before the views exist.
     */
    public final void setRefreshing(boolean mRrefreshing) {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(mRrefreshing);
        }
    }

    /**
     * Fades the bubble out and makes it invisible at the end; an already invisible bubble is left
     * alone. If another animation cancels this fade, the bubble keeps its visibility.
     */
    @MainThread
    public final void hideBubble() {
        if (newItemsBubble.getVisibility() == View.INVISIBLE)
            return;

        bubbleVisible = false;
        newItemsBubble.animate()
                .alpha(0f)
                .setInterpolator(hideInterpolator)
                .withLayer()
                .setListener(new CancelAwareAnimatorListener() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        if (!super.cancelled)
                            newItemsBubble.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * A bubble tap asks the page to refresh, scroll to the top and hide the bubble.
     */
    @Override
    public void onClick(View view) {
        this.refreshListener.refreshAndShow();
    }

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragV = inflater.inflate(R.layout.notification_center_fragment, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout)fragV.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) fragV.findViewById(R.id.list);
        newItemsBubble = (AppCompatTextView) fragV.findViewById(R.id.notifications_bubble);
        // Sets up the list with a fixed size, a custom item animator, dividers and a vertical
        // linear layout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new NotificationsItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Returns 1 as the scroll threshold. Scrolling down hides the tab bar and scrolling up
        // shows it, but only while the fragment is visible to the user and hosted by a
        // TabBarActivity.
        this.scrollListener = new ScrollListener(linearLayoutManager) {
            @Override
            protected final int getScrollThreshold() {
                return 1;
            }

            @Override
            public final void onScrollDown() {
                if (NotificationsCenterFragment.this.getUserVisibleHint()) {
                    FragmentActivity host = NotificationsCenterFragment.this.getActivity();
                    if (host instanceof TabBarActivity)
                        ((TabBarActivity) host).hideTabBar();
                }
            }

            @Override
            public final void onScrollUp() {
                if (NotificationsCenterFragment.this.getUserVisibleHint()) {
                    FragmentActivity host = NotificationsCenterFragment.this.getActivity();
                    if (host instanceof TabBarActivity)
                        ((TabBarActivity) host).showTabBar();
                }
            }
        };
        recyclerView.addOnScrollListener(this.scrollListener);
        this.newItemsBubble.setOnClickListener(this);
        // A second scroll listener fades the bubble according to scroll direction.
        ScrollVisibilityListener scrollVisibilityListener = new ScrollVisibilityListener(this);
        this.recyclerView.addOnScrollListener(scrollVisibilityListener);
        return fragV;
    }
}
