package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.functions.Consumer;
import unnamed.PlayableItem.ContextType;

/**
 * Loads a media browser item as the request that plays it, handed to the callback on the main
 * thread; a load not yet handed on can be cancelled.
 */
public final class MediaLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final void load(MediaId mediaId, final Consumer<PlayRequest> callback) {
        final PlayRequest request = PlayRequestFactory.create(mediaId.getContentId(), contextOf(mediaId.getType()), null, true, false);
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
