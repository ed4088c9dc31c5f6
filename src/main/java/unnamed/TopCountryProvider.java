package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines a {@link MenuProvider} which provides the chart playlists of the user's editorial.
 */
final class TopCountryProvider implements MenuProvider {
    @NonNull private final MediaItemFactory itemFactory;
    @NonNull private final SessionCollector subscriptions;
    @NonNull private final TopCountrySource topCountrySource;

    TopCountryProvider(@NonNull MediaItemFactory itemFactory, @NonNull SessionCollector subscriptions, @NonNull TopCountrySource topCountrySource) {
        this.itemFactory = itemFactory;
        this.subscriptions = subscriptions;
        this.topCountrySource = topCountrySource;
    }

    @Override
    public SourceListener<?> loadChildren(@NonNull final ResultSender<MediaBrowserCompat.MediaItem> resultSender) {
        final SourceListener<Playlist> callback = new SourceListener<Playlist>() {
            @Override
            public void onFailure() {
                topCountrySource.removeListener(this);
                resultSender.sendResult(Collections.<MediaBrowserCompat.MediaItem>emptyList());
            }

            @Override
            public void onSuccess(@NonNull List<Playlist> playlists) {
                topCountrySource.removeListener(this);
                List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
                for (Playlist playlist : playlists) {
                    mediaItems.add(itemFactory.playlistItem(playlist, "__TOP_COUNTRY__"));
                }
                resultSender.sendResult(mediaItems);
            }
        };
        this.subscriptions.fetch(new Loader.Callback<List<ReleaseSummary>>() {
            @Override
            public void onError(@NonNull LoadError error) {
                resultSender.sendResult(Collections.<MediaBrowserCompat.MediaItem>emptyList());
            }

            @Override
            public void onSuccess(@NonNull List<ReleaseSummary> editorials) {
                topCountrySource.addListener(callback);
                topCountrySource.load(editorials.get(0).getId());
            }
        });
        return callback;
    }

    @Override
    public void unsubscribe(@NonNull SourceListener<?> response) {
        this.topCountrySource.unsubscribe(response);
    }
}
