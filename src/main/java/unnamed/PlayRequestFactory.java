package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import unnamed.PlayableItem.ContainerType;
import unnamed.PlayableItem.ContextType;

/**
 * Builds the request that plays a content in its listen context.
 */
public final class PlayRequestFactory {
    private PlayRequestFactory() {
    }

    /** Null when there is no content to play. */
    @Nullable
    public static PlayRequest create(String contentId, ContextType context, @Nullable String subtitle, boolean shouldPlay, boolean offline) {
        return create(contentId, context, containerOf(context), subtitle, shouldPlay, offline);
    }

    /** The request of a container that its listen context doesn't tell (a mix, top tracks); null when there is no content to play. */
    @Nullable
    public static PlayRequest create(String contentId, ContextType context, ContainerType container, @Nullable String subtitle, boolean shouldPlay, boolean offline) {
        if (TextUtils.isEmpty(contentId)) {
            return null;
        }
        return new ContextPlayRequest(contentId, context, container, subtitle, shouldPlay, offline);
    }

    static ContainerType containerOf(ContextType context) {
        switch (context) {
            case ALBUM:
                return ContainerType.Album;
            case PLAYLIST:
                return ContainerType.Playlist;
            case ARTIST_TOP_TRACKS:
                return ContainerType.ArtistTopTracks;
            case SEARCH:
                return ContainerType.ChannelSearch;
            case USER:
                return ContainerType.ChannelFlow;
            default:
                return ContainerType.Unknown;
        }
    }
}
