/*
 * Builds the artist mixes submenu from an asynchronous artists load. loadChildren registers a
 * one-shot callback on the shared artists source, starts a load for the current user, and returns
 * the callback so the caller can later pass it to unsubscribe. Each callback branch removes the
 * callback from the source before sending, so the request is answered once.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserCompat.MediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines a {@link MenuProvider} which provides a list of artist mixes menu items.
 */
final class ArtistMixesProvider implements MenuProvider {

    @NonNull final MediaItemFactory itemFactory;
    @NonNull final ArtistsSource artistsSource;

    ArtistMixesProvider(@NonNull MediaItemFactory itemFactory, @NonNull ArtistsSource artistsSource) {
        this.itemFactory = itemFactory;
        this.artistsSource = artistsSource;
    }

    @Override
    public SourceListener<?> loadChildren(@NonNull ResultSender<MediaBrowserCompat.MediaItem> resultSender) {
        // On failure the menu gets an empty list rather than no answer, so the browser's pending
        // request is still completed.
        ArtistsCallback callback = new ArtistsCallback() {
            @Override
            public void onFailure() {
                artistsSource.removeListener(this);
                resultSender.sendResult(Collections.emptyList());
            }

            @Override
            public void onSuccess(@NonNull List<Artist> artists) {
                artistsSource.removeListener(this);
                List<MediaItem> mediaItems = new ArrayList<>();
                // Each artist becomes one playable item whose metadata is built under the
                // "__MIXES__/__ARTISTS__" path, in the order the source returned them.
                for (Artist artist : artists) {
                    mediaItems.add(new MediaBrowserCompat.MediaItem(itemFactory
                            .artistMetadata(artist, "__MIXES__/__ARTISTS__").getDescription(), MediaItem.FLAG_PLAYABLE));
                }
                resultSender.sendResult(mediaItems);
            }
        };
        // The listener is added before the load starts, so a result delivered during the load call
        // still reaches this callback.
        artistsSource.addListener(callback);
        artistsSource.load(((UserProfile) LicenceManager.getUser()).id, 16);

        return callback;
    }

    @Override
    public void unsubscribe(@NonNull SourceListener<?> response) {
        artistsSource.unsubscribe(response);
    }
}
