/*
 * Shows 50 generated tracks in a TrackListAdapter so the double-line track item can be viewed. The
 * activity creates a DoubleLineTrackListFragment as its screen controller. That controller creates
 * a TrackListContentFragment, fills the adapter in loadContent, and passes the adapter, wrapped in
 * an AdapterWrapper, to the content fragment in bindContentFragment. bindContentFragment wraps
 * whatever trackAdapter holds at that moment, so the fake tracks reach the list only if
 * loadContent ran before it. A like click toggles the track's favourite state and asks the adapter
 * to refresh that track; most other callbacks do nothing.
 */
package com.garlemex.android.ui.prototypes.doublelinetrackitem;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.reactivex.Observable;

import unnamed.AdapterReceiver;
import unnamed.AdapterWrapper;
import unnamed.AppServices;
import unnamed.BaseContentFragment;
import unnamed.BasicTrack;
import unnamed.ContentItem;
import unnamed.ContentItemProvider;
import unnamed.ContentScreenController;
import unnamed.ControllerActivity;
import unnamed.Logger2;
import unnamed.MessageListener;
import unnamed.PositionListener;
import unnamed.RefreshListener;
import unnamed.ScreenController;
import unnamed.ScrollStateListener;
import unnamed.DefaultStateHolder;
import unnamed.SimpleTrackGroup;
import unnamed.StateHolder;
import unnamed.TalkShowPlaylist;
import unnamed.Track;
import unnamed.TrackGroup;
import unnamed.TrackItemListener;
import unnamed.TrackListAdapter;
import unnamed.TrackListContentFragment;
import unnamed.TrackUpdateListener;
import unnamed.TrackingInfo;

/**
 * An activity that prototypes a double-line track list item.
 *
 * It's just a proof of concept, and not meant to represent
 * a complete user flow.
 */
public class PrototypeDoubleLineTrackListActivity extends ControllerActivity {

    /**
     * Passes itself four times into the TrackListAdapter built in loadContent. Position,
     * scroll-stop and refresh callbacks are empty, so those events change nothing here.
     */
    public static class DoubleLineTrackListFragment extends ContentScreenController
            implements PositionListener, ScrollStateListener, RefreshListener, TrackItemListener {

        private static final String TAG = DoubleLineTrackListFragment.class.getSimpleName();

        /**
         * Set by createContentFragment and returned by getContentFragment; it is null before the
         * first createContentFragment call.
         */
        private TrackListContentFragment contentFragment;
        /**
         * Null until loadContent runs. bindContentFragment and onLikeClick both read it.
         */
        private TrackListAdapter trackAdapter;

        @Override
        public int getPosition() {
            // Always reports position 0, and setPosition ignores its argument, so no position is
            // kept.
            return 0;
        }

        @Override
        public void onRefreshClicked(int position) {
        }

        @Override
        public void setPosition(int position) {
        }

        @Override
        public boolean canScroll(boolean isUp) {
            // Allows scrolling in both directions.
            return true;
        }

        @Override
        public void onScrollStopped() {
        }

        @Override
        protected BaseContentFragment createContentFragment() {
            contentFragment = new TrackListContentFragment();
            return contentFragment;
        }

        @Override
        protected void bindContentFragment(Fragment contentFragment) {
            // Only a fragment that implements AdapterReceiver gets the adapter. The parameter
            // hides the field of the same name, so this checks the fragment passed in.
            if (contentFragment instanceof AdapterReceiver) {
                ((AdapterReceiver) contentFragment).setAdapter(new AdapterWrapper(trackAdapter));
            }
        }

        @Override
        public Fragment getContentFragment() {
            return contentFragment;
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        protected void loadContent() {
            // populate with fake tracks

            final List tracks
                    = new ArrayList<>();
            // Seeded from the thread's CPU time, so popularity and duration differ from run to
            // run.
            final Random r = new Random(SystemClock.currentThreadTimeMillis());
            int idx;
            // idx runs from 1 to 50 inclusive. The index, as a string, is the track's second
            // constructor argument and also its track number.
            for (idx = 1; idx <= 50; idx++) {
                final Track track = new BasicTrack("0", String.valueOf(idx), "");
                StringBuilder builder = new StringBuilder("track / ");
                // Appends idx + 1 letters, so titles grow with the index: track 1 gets "track /
                // aa" and track 3 gets "track / aaaa". This gives both short and long titles in
                // the list.
                for (int i = 0; i <= idx; i++) {
                    builder.append("a");
                }
                track.setTitle(builder.toString());
                track.setPopularity(r.nextDouble());
                // Duration is drawn from 0 to 998.
                track.setDuration((long) r.nextInt(999));
                track.setReadable(true);
                track.setTrackNumber(idx);
                track.setDiskNumber(1);

                tracks.add(track);
            }

            // The group wraps the raw list, and the adapter later receives group.getItems().
            final TrackGroup group = new SimpleTrackGroup(tracks);

            // The content item provider returns no item and content type 0. messageListener is a
            // field initializer, so it already exists when this runs.
            trackAdapter = new TrackListAdapter(
                    new TalkShowPlaylist("test"),
                    this,
                    this,
                    this,
                    this,
                    new ContentItemProvider() {
                        @Override
                        public ContentItem getContentItem() {
                            return null;
                        }

                        @Override
                        public int getContentType() {
                            return 0;
                        }
                    }, null, null, Observable.just(0), messageListener);

            trackAdapter.setItems(false, group.getItems());
            // Whole-list change notice after the items are set, so attached rows redraw with the
            // 50 tracks.
            trackAdapter.notifyDataSetChanged();

        }

        @Override
        public TrackingInfo getTrackingInfo() {
            return null;
        }

        @Override
        public void onLikeClick(@NonNull Track track) {
            // Toggles the favourite, then pushes the same track through the adapter's
            // TrackUpdateListener so its row can refresh. Needs loadContent to have set
            // trackAdapter.
            AppServices.getInstance().favoritesManager.toggleFavorite(track);
            ((TrackUpdateListener) trackAdapter).onTrackUpdated(track, null);
        }

        @Override
        public void onDisabledTrackClick(@NonNull View v, @NonNull Track track) {
        }

        @Override
        public void onMenuClick(@NonNull View v, @NonNull Track track) {
        }

        @Override
        public void onTrackClick(@NonNull Track track) {
            new StringBuilder("onTrackClick(): item = ").append(track.getTitle());
            Logger2.e();
        }

        @Override
        public boolean onTrackLongClick(@NonNull View v, @NonNull Track track) {
            new StringBuilder("onTrackLongClick(): item = ").append(track.getTitle());
            Logger2.e();

            return true;
        }

        /**
         * Passed to the adapter as its message listener; it discards every message.
         */
        final MessageListener messageListener = new MessageListener() {

            @Override
            public void onMessage(@NonNull String message) {
            }
        };
    }

    /**
     * Holds the controller from the latest createScreenController call.
     */
    private DoubleLineTrackListFragment trackListController;

    private StateHolder stateHolder
            = new DefaultStateHolder();

    @NonNull
    @Override
    public StateHolder getStateHolder() {
        return stateHolder;
    }

    @Nullable
    @Override
    protected ScreenController createScreenController(boolean isRestored) {
        // Builds a new controller whether or not the screen is being restored.
        trackListController = new DoubleLineTrackListFragment();
        return trackListController;
    }


}
