/*
 * Prototype screen that lists the user's favourite albums. createFragmentHost creates an
 * AlbumListFragment. Its setupAdapter registers a favourites listener, requests the favourite
 * albums and builds the list adapter. When the albums arrive, the callback gives each a random
 * track count and replaces the adapter's items. onContentFragmentAttached hands the content
 * fragment a wrapper around that same adapter. Selecting an album adds it to favourites and marks
 * it selected in the list.
 */
package com.garlemex.android.ui.prototypes.albumorplaylistitem;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import deezer.android.app.R;

import java.util.List;
import java.util.Random;

import unnamed.ItemListAdapter;
import unnamed.AlbumItemListener;
import unnamed.ActionSelectedListener;
import unnamed.AnalyticsProvider;
import unnamed.KeyProvider;
import unnamed.FavouriteAlbumsListener;
import unnamed.FavouritesManager;
import unnamed.AlbumsSource;
import unnamed.Album;
import unnamed.Logger2;
import unnamed.ComponentStore;
import unnamed.DefaultComponentStore;
import unnamed.FragmentHost;
import unnamed.ContentFragment;
import unnamed.AdapterWrapper;
import unnamed.FragmentHostActivity;
import unnamed.ListFragmentHost;
import unnamed.ListContentFragment;
import unnamed.AdapterHolder;
import unnamed.SelectionAdapter;
import unnamed.AlbumViewHolderFactory;
import unnamed.ViewHolderFactory;
import unnamed.EmptyState;

public class PrototypeAlbumListActivity extends FragmentHostActivity {

    private AlbumListFragment albumListFragment;
    /**
     * Returned by getStore, one store per activity instance.
     */
    private ComponentStore store = new DefaultComponentStore();

    /**
     * Hosts the list and acts as the album and action listener passed to the view holder factory
     * and adapter.
     */
    public static class AlbumListFragment extends ListFragmentHost implements AlbumItemListener, ActionSelectedListener {
        private static final String TAG = AlbumListFragment.class.getSimpleName();
        private ListContentFragment contentFragment;
        private ItemListAdapter<Album, AlbumViewHolderFactory> adapter;
        /**
         * Created with the fragment, so the same instance is registered in setupAdapter and
         * receives the loaded albums.
         */
        private final FavouriteAlbumsCallback favouriteAlbumsCallback = new FavouriteAlbumsCallback();

        final class FavouriteAlbumsCallback extends FavouriteAlbumsListener {
            private FavouriteAlbumsCallback() {
            }

            /**
             * Sets a track count on each album in the received list, then passes that same list to
             * the adapter.
             */
            public final void onFavouriteAlbumsLoaded(List<Album> albums) {
                String tag = AlbumListFragment.TAG;
                new StringBuilder("onFavouriteAlbumsLoaded : ").append(albums.size());
                Logger2.debug();
                // Prototype data: every album gets a random count between 1 and 50
                Random random = new Random(SystemClock.elapsedRealtime());
                int i = 0;
                int size = albums.size();
                while (i < size) {
                    // nextInt(50) returns 0 to 49, so adding 1 gives 1 to 50. Seeding from
                    // elapsedRealtime makes the counts differ from one load to the next.
                    albums.get(i).setTrackCount(random.nextInt(50) + 1);
                    i++;
                }
                // setItems replaces the contents and notifyDataSetChanged redraws the whole list.
                AlbumListFragment.this.adapter.setItems(albums);
                AlbumListFragment.this.adapter.notifyDataSetChanged();
            }
        }

        protected final ContentFragment createContentFragment() {
            // Kept in a field so getContentFragment can return the same instance.
            this.contentFragment = new ListContentFragment();
            return this.contentFragment;
        }

        protected final void setupAdapter() {
            AlbumsSource event = AnalyticsProvider.getInstance().events.favouriteAlbums;
            FavouritesManager eventBus = AnalyticsProvider.getInstance().favouritesManager;
            // The listener is added before the request so the answer can reach
            // favouriteAlbumsCallback.
            eventBus.addListener(this.favouriteAlbumsCallback);
            eventBus.request(event, false);
            // The view holder factory reports album events back to this fragment. The empty state
            // shows the "nodata.albums" string with the album icon. Albums are keyed by their id.
            this.adapter = new ItemListAdapter((ViewHolderFactory) new AlbumViewHolderFactory(this, 9), EmptyState.create("nodata.albums", R.drawable.album_56), this, new KeyProvider<String, Album>() {
                @Override
                @NonNull
                public final String getKey(Album album) {
                    return album.getId();
                }
            });
        }

        protected final void onContentFragmentAttached(Fragment fragment) {
            // Only a fragment that can hold an adapter receives one, wrapped in AdapterWrapper
            // around this fragment's adapter.
            if (fragment instanceof AdapterHolder) {
                ((AdapterHolder) fragment).setAdapter(new AdapterWrapper(this.adapter));
            }
        }

        public final void onAlbumClicked(@NonNull Album album) {
        }

        public final void onAlbumSelected(@NonNull Album album) {
            // Adds the album to favourites, then marks it selected through the adapter's
            // SelectionAdapter side.
            AnalyticsProvider.getInstance().favouritesManager.addFavourite(album);
            ((SelectionAdapter) this.adapter).select(album, null);
        }

        public final void onAlbumPlayClicked(@NonNull Album album) {
        }

        public final boolean onAlbumLongClicked(@NonNull View itemView, @NonNull Album album) {
            return false;
        }

        public final void onAlbumMenuClicked(@NonNull View itemView, @NonNull Album album) {
        }

        public final void onActionSelected(int position) {
        }

        public final Fragment getContentFragment() {
            return this.contentFragment;
        }
    }

    @NonNull
    public final ComponentStore getStore() {
        return this.store;
    }

    @Override
    public final void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
    }

    @Nullable
    protected final FragmentHost createFragmentHost(boolean recreated) {
        // A new AlbumListFragment is built on each call and kept in albumListFragment.
        this.albumListFragment = new AlbumListFragment();
        return this.albumListFragment;
    }
}
