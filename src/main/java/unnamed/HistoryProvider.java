package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines a {@link MenuProvider} which provides the recently played menu: the user's artists, each
 * playing its mix.
 */
final class HistoryProvider implements MenuProvider {
    @NonNull private final MediaItemFactory itemFactory;
    @NonNull private final ArtistsSource artistsSource;

    HistoryProvider(@NonNull MediaItemFactory itemFactory, @NonNull ArtistsSource artistsSource) {
        this.itemFactory = itemFactory;
        this.artistsSource = artistsSource;
    }

    @Override
    public SourceListener<?> loadChildren(@NonNull final ResultSender<MediaBrowserCompat.MediaItem> resultSender) {
        ArtistsCallback callback = new ArtistsCallback() {
            @Override
            public void onFailure() {
                artistsSource.removeListener(this);
                resultSender.sendResult(Collections.<MediaBrowserCompat.MediaItem>emptyList());
            }

            @Override
            public void onSuccess(@NonNull List<Artist> artists) {
                artistsSource.removeListener(this);
                List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
                for (Artist artist : artists) {
                    mediaItems.add(new MediaBrowserCompat.MediaItem(itemFactory
                            .artistMetadata(artist, "__MIXES__/__ARTISTS__").getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                }
                resultSender.sendResult(mediaItems);
            }
        };
        this.artistsSource.addListener(callback);
        this.artistsSource.load(LicenceManager.getUserId(), 16);
        return callback;
    }

    @Override
    public void unsubscribe(@NonNull SourceListener<?> response) {
        this.artistsSource.unsubscribe(response);
    }
}
