/*
 * Hosts an ArtistListFragment, a list host that builds an ItemListAdapter over its own items list.
 * It hands that adapter, wrapped in an AdapterWrapper, to the ListContentFragment it creates.
 * setupAdapter makes the adapter, registers a TrackObserver with the shared event dispatcher, and
 * then dispatches the current user's id. Click, hover, cover and menu callbacks do nothing. The
 * two play callbacks log an analytics event first and then ask the adapter to launch the item or
 * track.
 */
package com.garlemex.android.ui.prototypes.userorartistitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemListAdapter;
import unnamed.ItemActionListener;
import unnamed.ItemPlayListener;
import unnamed.TrackItemListener;
import unnamed.AnalyticsProvider;
import unnamed.MediaItem;
import unnamed.Track;
import unnamed.EventObserver;
import unnamed.EventDispatcher;
import unnamed.StatusEvent;
import unnamed.UserProfile;
import unnamed.Logger2;
import unnamed.NavigationAction;
import unnamed.EmptyNavigationAction;
import unnamed.FragmentHost;
import unnamed.ContentFragment;
import unnamed.AdapterWrapper;
import unnamed.ContentPageActivity;
import unnamed.ListFragmentHost;
import unnamed.ListContentFragment;
import unnamed.AdapterHolder;
import unnamed.PlayableAdapter;

/**
 * Prototype of a {@link ContentPageActivity} "like" page.
 */
public class PrototypeArtistListActivity extends ContentPageActivity {
    /**
     * Returned unchanged by getNavigationAction for the life of the activity.
     */
    private NavigationAction delegate = new EmptyNavigationAction();
    @Override
    @NonNull
    public final NavigationAction getNavigationAction() {
        return delegate;
    }

    private ArtistListFragment fragment;

    @Override
    public final void onContentFragmentAttached(Fragment fragment) {
        super.onContentFragmentAttached(fragment);
    }

    @Override
    @Nullable
    protected final FragmentHost createFragment(boolean reload) {
        // A new fragment is made on every call, whatever the reload flag, and it replaces the
        // previous field value.
        fragment = new ArtistListFragment();
        return fragment;
    }

    /**
     * This fragment is an example of a list fragment using template.
     */
    public static class ArtistListFragment extends ListFragmentHost implements ItemActionListener, ItemPlayListener, TrackItemListener {

        private static final String TAG = ArtistListFragment.class.getSimpleName();
        /**
         * Starts empty and is handed to the ItemListAdapter when setupAdapter builds it.
         */
        private final List<MediaItem> items = new ArrayList<>();
        /**
         * One observer per fragment; setupAdapter registers this same instance with the dispatcher
         * each time it runs.
         */
        private final TrackObserver trackObserver = new TrackObserver();
        /**
         * Created by createContentFragment and returned by getContentFragment; it is null before
         * the content fragment is created.
         */
        private ListContentFragment listFragment;
        /**
         * Null until setupAdapter runs. onContentFragmentAttached wraps whatever value it holds at
         * that moment.
         */
        private ItemListAdapter adapter;

        @Override
        protected final ContentFragment createContentFragment() {
            listFragment = new ListContentFragment();
            return listFragment;
        }

        public final void setPageIndex(int index) {
            // ignore
        }

        @Override
        protected final void onContentFragmentAttached(Fragment f) {
            // Only an AdapterHolder gets the adapter; setupAdapter must have run first or
            // the provider wraps null.
            if (f instanceof AdapterHolder) {
                ((AdapterHolder) f).setAdapter(new AdapterWrapper(adapter));
            }
        }

        @Override
        public final void onTrackMenuClick(@NonNull View itemView, @NonNull Track item) {
            // nothing
        }

        @Override
        public final void onItemClick(@NonNull MediaItem item) {
            // nothing
        }

        @Override
        public final void onTrackClick(@NonNull Track item) {
            new StringBuilder("onTrackClick(): item = ").append(item.getTitle());
            Logger2.e();
        }

        @Override
        public final boolean onItemTouch(@NonNull View itemView, @NonNull MediaItem item) {
            return false;
        }

        @Override
        public final void onItemHover(@NonNull View itemView, @NonNull MediaItem item) {
            // nothing
        }

        @Override
        public final void playItem(@NonNull MediaItem item) {
            // The analytics event is logged even when the adapter is still null and nothing is
            // launched.
            AnalyticsProvider.getInstance().itemEvents.logItemPlay(item);
            // Before setupAdapter has run there is no adapter, so the play is only logged.
            if (adapter != null) {
                ((PlayableAdapter) adapter).launchItem(item, null);
            }
        }

        @Override
        public final void onTrackPlay(@NonNull Track item) {
            // Logs the play, then launches through the adapter cast to PlayableAdapter. The
            // adapter must already be set by setupAdapter and must implement that type.
            AnalyticsProvider.getInstance().trackEvents.logTrackPlay(item);
            ((PlayableAdapter) adapter).launchTrack(item, null);
        }

        @Override
        public final boolean onTrackLongClick(@NonNull View itemView, @NonNull Track item) {
            new StringBuilder("onTrackLongClick(): item = ").append(item.getTitle());
            Logger2.e();
            return true;
        }

        @Override
        public final void onTrackCoverClick(@NonNull View sectionHeaderView, @NonNull Track item) {
            // nothing
        }

        @Override
        public final Fragment getContentFragment() {
            // Returns the instance made by createContentFragment, or null if that has not run yet.
            return listFragment;
        }

        @Override
        protected final void setupAdapter() {
            // Replaces any earlier adapter. It must run before the content fragment attaches,
            // because only then does the holder receive a wrapper around a non-null adapter.
            adapter = new ItemListAdapter(this, items, activity, this);

            // Reads the shared status store at call time, so the id sent is whichever status is
            // current when the adapter is set up.
            final StatusEvent statusEvent = AnalyticsProvider.getInstance().statusStore.currentStatus;
            EventDispatcher dispatcher = AnalyticsProvider.getInstance().eventDispatcher;
            dispatcher.register(trackObserver);
            // Assumes the current status event is a UserProfile; the observer is registered before
            // dispatch so it can receive the result.
            dispatcher.dispatch(((UserProfile) statusEvent).id, 16);
        }

        /**
         * An inner (non-static) class, so each instance holds a reference to its enclosing
         * fragment. It adds nothing to EventObserver.
         */
        final class TrackObserver extends EventObserver {}
    }
}
