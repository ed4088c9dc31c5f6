package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines a {@link MenuProvider} which provides the user's favourite albums; none offline.
 */
final class AlbumsProvider implements MenuProvider {
    @NonNull private final MediaItemFactory itemFactory;
    @NonNull private final AlbumsSource albumsSource;
    @NonNull private final ConnectionMonitor connectionMonitor;

    AlbumsProvider(@NonNull MediaItemFactory itemFactory, @NonNull AlbumsSource albumsSource, @NonNull ConnectionMonitor connectionMonitor) {
        this.itemFactory = itemFactory;
        this.albumsSource = albumsSource;
        this.connectionMonitor = connectionMonitor;
    }

    @Override
    public SourceListener<?> loadChildren(@NonNull final ResultSender<MediaBrowserCompat.MediaItem> resultSender) {
        if (!this.connectionMonitor.isConnected()) {
            resultSender.sendResult(Collections.<MediaBrowserCompat.MediaItem>emptyList());
            return null;
        }
        SourceListener<Album> callback = new SourceListener<Album>() {
            @Override
            public void onFailure() {
                albumsSource.removeListener(this);
                resultSender.sendResult(Collections.<MediaBrowserCompat.MediaItem>emptyList());
            }

            @Override
            public void onSuccess(@NonNull List<Album> albums) {
                albumsSource.removeListener(this);
                List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
                for (Album album : albums) {
                    mediaItems.add(new MediaBrowserCompat.MediaItem(itemFactory.albumMetadata(album, "__MY_ALBUMS__").getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                }
                resultSender.sendResult(mediaItems);
            }
        };
        this.albumsSource.addListener(callback);
        this.albumsSource.load();
        return callback;
    }

    @Override
    public void unsubscribe(@NonNull SourceListener<?> response) {
        this.albumsSource.unsubscribe(response);
    }
}
