package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines a {@link MenuProvider} which provides the user's playlists; offline, the playlists that
 * it last listed.
 */
final class PlaylistsProvider implements MenuProvider {
    @NonNull private final PlaylistsSource playlistsSource;
    @NonNull private final MediaItemFactory itemFactory;
    @NonNull private final ConnectionMonitor connectionMonitor;
    @NonNull private final PlaylistSource playlistSource;

    PlaylistsProvider(@NonNull PlaylistsSource playlistsSource, @NonNull MediaItemFactory itemFactory, @NonNull ConnectionMonitor connectionMonitor, @NonNull PlaylistSource playlistSource) {
        this.playlistsSource = playlistsSource;
        this.itemFactory = itemFactory;
        this.connectionMonitor = connectionMonitor;
        this.playlistSource = playlistSource;
    }

    @Override
    public SourceListener<?> loadChildren(@NonNull final ResultSender<MediaBrowserCompat.MediaItem> resultSender) {
        if (!this.connectionMonitor.isConnected()) {
            resultSender.sendResult(this.playlistSource.saved());
            return null;
        }
        SourceListener<Playlist> callback = new SourceListener<Playlist>() {
            @Override
            public void onFailure() {
                playlistsSource.removeListener(this);
                resultSender.sendResult(Collections.<MediaBrowserCompat.MediaItem>emptyList());
            }

            @Override
            public void onSuccess(@NonNull List<Playlist> playlists) {
                playlistsSource.removeListener(this);
                List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
                for (Playlist playlist : playlists) {
                    mediaItems.add(itemFactory.playlistItem(playlist, "__MY_PLAYLISTS__"));
                }
                playlistSource.save(mediaItems);
                resultSender.sendResult(mediaItems);
            }
        };
        this.playlistsSource.addListener(callback);
        this.playlistsSource.load();
        return callback;
    }

    @Override
    public void unsubscribe(@NonNull SourceListener<?> response) {
        this.playlistsSource.unsubscribe(response);
    }
}
