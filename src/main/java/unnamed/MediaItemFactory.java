package unnamed;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

/**
 * Builds the media browser's items of the content of a menu tree, with ids under its root.
 */
public final class MediaItemFactory {
    @NonNull public final String rootId;
    @NonNull public final ImageUrlBuilder urlBuilder;

    public MediaItemFactory(@NonNull String rootId, @NonNull ImageUrlBuilder urlBuilder) {
        this.rootId = rootId;
        this.urlBuilder = urlBuilder;
    }

    /** The item that heads the mixes: the user's flow, played at once. */
    @NonNull
    public final MediaBrowserCompat.MediaItem createHeaderItem() {
        return new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
                .setMediaId(MediaId.create(this.rootId, LicenceManager.getUserId(), "__FLOW__").id)
                .setTitle(StringResources.getString("action.flow.start"))
                .setIconUri(Uri.withAppendedPath(MenuProvider.ICON_BASE_URI, "ic_media_menu_flow"))
                .build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    /** The artist's item in the menu of the given kind. */
    @NonNull
    public final MediaMetadataCompat artistMetadata(@NonNull Artist artist, @NonNull String type) {
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, MediaId.create(this.rootId, artist.getId(), type).id)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, artist.getName())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist.getName()).build();
    }

    /** The album's item in the menu of the given kind. */
    @NonNull
    public final MediaMetadataCompat albumMetadata(@NonNull Album album, @NonNull String type) {
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, MediaId.create(this.rootId, album.getId(), type).id)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, album.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, album.getArtistName())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album.getTitle()).build();
    }

    /** The playlist's item in the menu of the given kind. */
    @NonNull
    public final MediaBrowserCompat.MediaItem playlistItem(@NonNull Playlist playlist, @NonNull String type) {
        return new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder()
                .setMediaId(MediaId.create(this.rootId, playlist.getId(), type).id)
                .setTitle(playlist.getTitle())
                .build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }
}
