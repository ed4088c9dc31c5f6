/*
 * Builds the mixes submenu from an asynchronous load. loadChildren registers a one-shot callback
 * on the mixes source, starts the load and returns the callback as the handle for unsubscribe. On
 * success the mixes are sorted and turned into playable items headed by a header item from the
 * factory; on failure only that header item is sent.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines a {@link MenuProvider} which provides a list of available mixes menu items.
 */
final class MixesProvider implements MenuProvider {

    @NonNull final MediaItemFactory itemFactory;
    @NonNull final MixesSource mixesSource;

    MixesProvider(@NonNull MediaItemFactory itemFactory, @NonNull MixesSource mixesSource) {
        this.mixesSource = mixesSource;
        this.itemFactory = itemFactory;
    }

    @Nullable
    @Override
    public SourceListener<?> loadChildren(@NonNull ResultSender<MediaBrowserCompat.MediaItem> resultSender) {
        MixesCallback callback = new MixesCallback() {

            @Override
            public void onFailure() {
                mixesSource.removeListener(this);
                // Failure still answers with the header alone, so the menu shows its header
                // instead of being empty.
                resultSender.sendResult(Collections.singletonList(itemFactory.createHeaderItem()));
            }

            @Override
            public void onSuccess(@NonNull List<ThemeRadio> mixes) {
                mixesSource.removeListener(this);
                List<MediaItem> mediaItems = new ArrayList<>();
                // Sorting happens in place on the list the source delivered, before items are
                // built, so output order follows RadioComparator.
                Collections.sort(mixes, new RadioComparator());
                for (ThemeRadio mix : mixes) {
                    // Each id is built from the factory's root id, the mix id and the "__MIXES__"
                    // section, the same section under which BrowseTree registers this provider.
                    MediaId mediaId = MediaId.create(itemFactory.rootId, mix.id, "__MIXES__");
                    String artUri = itemFactory.urlBuilder.buildUrl(mix.picture, 5, 56, 56);
                    mediaItems.add(new MediaBrowserCompat.MediaItem(new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId.id)
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, artUri)
                            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, mix.title)
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mix.title).build().getDescription(), MediaItem.FLAG_PLAYABLE));
                }
                // The header is inserted at index 0 after the loop, so it stays first whatever the
                // sort order; three mixes give a result of four items.
                mediaItems.add(0, itemFactory.createHeaderItem());
                resultSender.sendResult(mediaItems);
            }
        };
        mixesSource.addListener(callback);
        mixesSource.load();

        return callback;
    }

    @Override
    public void unsubscribe(@NonNull SourceListener<?> response) {
        mixesSource.unsubscribe(response);
    }
}
