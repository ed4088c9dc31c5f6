/*
 * Builds the new releases submenu in two asynchronous steps. The session collector first fetches
 * release summaries, then the first summary's id is loaded from the releases source, whose
 * one-shot callback turns each album into a playable item. The callback is returned at once as the
 * unsubscribe handle, before the fetch step has registered it on the source.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserCompat.MediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines a {@link MenuProvider} which provides a list of new releases menu items.
 */
final class NewReleasesProvider implements MenuProvider {

    @NonNull final MediaItemFactory itemFactory;
    @NonNull final ReleasesSource releasesSource;
    @NonNull private final SessionCollector subscriptions;

    NewReleasesProvider(@NonNull MediaItemFactory itemFactory, @NonNull ReleasesSource releasesSource, @NonNull SessionCollector subscriptions) {
        this.itemFactory = itemFactory;
        this.releasesSource = releasesSource;
        this.subscriptions = subscriptions;
    }

    @Override
    public SourceListener<?> loadChildren(@NonNull ResultSender resultSender) {
        ReleasesCallback callback;
        // Created before the fetch so the same object can be returned to the caller and also
        // registered later from inside the fetch callback.
        callback = new ReleasesCallback() {
            @Override
            public void onFailure() {
                releasesSource.removeListener(this);
                resultSender.sendResult(Collections.emptyList());
            }

            @Override
            public void onSuccess(@NonNull List<Album> releases) {
                releasesSource.removeListener(this);
                List<MediaItem> mediaItens = new ArrayList<>();
                for (Album album : releases) {
                    mediaItens.add(new MediaBrowserCompat.MediaItem(itemFactory.albumMetadata(album, "__NEW_RELEASES__").getDescription(), MediaItem.FLAG_PLAYABLE));
                }
                resultSender.sendResult(mediaItens);
            }
        };
        // An error in the fetch step sends an empty list, so the request is answered without
        // touching the releases source.
        subscriptions.fetch(new Loader.Callback<List<ReleaseSummary>>() {
            @Override
            public void onError(@NonNull LoadError error) {
                resultSender.sendResult(Collections.emptyList());
            }

            @Override
            public void onSuccess(@NonNull List<ReleaseSummary> releases) {
                // Only the first summary is used; the listener is attached just before load so the
                // loaded albums reach this callback.
                releasesSource.addListener(callback);
                releasesSource.load(releases.get(0).getId());
            }
        });
        return callback;
    }

    @Override
    public void unsubscribe(@NonNull SourceListener<?> response) {
        releasesSource.unsubscribe(response);
    }
}
