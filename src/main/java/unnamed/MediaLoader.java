package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.functions.Consumer;
import unnamed.PlayableItem.ContainerType;
import unnamed.PlayableItem.ContextType;

/**
 * Loads a media browser item as the request that plays it, handed to the callback on the main
 * thread; a load not yet handed on can be cancelled.
 */
public final class MediaLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final void load(MediaId mediaId, final Consumer<PlayRequest> callback) {
        String type = mediaId.getType();
        // The top tracks are the user's: his id is their content.
        String contentId = "__TOP_TRACKS__".equals(type) ? LicenceManager.getUserId() : mediaId.getContentId();
        ContextType context = contextOf(type);
        final PlayRequest request = PlayRequestFactory.create(contentId, context, containerOf(type, context), null, true, false);
        if (request == null) {
            Logger2.warn();
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.accept(request);
                } catch (Exception e) {
                    Logger2.error(e);
                }
            }
        });
    }

    public final void cancel() {
        this.handler.removeCallbacksAndMessages(null);
    }

    /** A mix (a theme radio, an artist's) and the top tracks are told by their container: their listen context tells none. */
    private static ContainerType containerOf(String type, ContextType context) {
        switch (type) {
            case "__MIXES__":
                return ContainerType.ChannelTheme;
            case "__MIXES__/__ARTISTS__":
                return ContainerType.ChannelArtist;
            case "__TOP_TRACKS__":
                return ContainerType.UserTopTracks;
            default:
                return PlayRequestFactory.containerOf(context);
        }
    }

    private static ContextType contextOf(String type) {
        switch (type) {
            case "__FLOW__":
                return ContextType.USER;
            case "__SEARCH__":
                return ContextType.SEARCH;
            case "__ALBUMS__":
            case "__MY_ALBUMS__":
            case "__NEW_RELEASES__":
                return ContextType.ALBUM;
            case "__MY_PLAYLISTS__":
            case "__TOP_COUNTRY__":
                return ContextType.PLAYLIST;
            default:
                return ContextType.UNKNOWN;
        }
    }
}
