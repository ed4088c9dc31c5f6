package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The media browser's side of the player: what its clients ask (play an item, a search, a queue
 * item, the custom actions) goes to the app's player, each loaded item as a play request.
 */
public final class BrowserSession implements MediaSessionCallback.PlaybackController {
    public static final String TAG = BrowserSession.class.getSimpleName();

    public Player player = PlayerController.getInstance().getPlayer();
    /** The queue as the session shows it. */
    public final List<MediaSessionCompat.QueueItem> queueItems = new ArrayList<>();
    public final MediaLoader mediaLoader = new MediaLoader();
    /** The load that a new one replaces. */
    public final MediaLoader pendingLoad = this.mediaLoader;
    public final Consumer<PlayRequest> loadCallback = new Consumer<PlayRequest>() {
        @Override
        public void accept(PlayRequest request) {
            PlayerController.getInstance().play(request);
        }
    };
    public final TrackItemConverter itemConverter = new TrackItemConverter();
    public final FavoritesManager favoritesManager = new FavoritesManager();
    public final DislikeManager dislikeManager = new DislikeManager();

    /** Another player (a cast device, the app's own) took over: its controls are the app's now. */
    public final void onPlayerImplementationChanged() {
        this.player = PlayerController.getInstance().getPlayer();
        this.queueItems.clear();
    }

    @Nullable
    @Override
    public PlaybackStateCompat getPlaybackState() {
        return new PlaybackStateCompat.Builder().setState(PlayerController.getInstance().getState(), PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS).build();
    }

    @Override
    public void setPlaying(boolean playing) {
        this.player.setPlaying(playing);
    }

    @Override
    public void skipToNext() {
        this.player.skipToNext();
    }

    @Override
    public void skipToPrevious() {
        this.player.skipToPrevious();
    }

    @Override
    public void pause() {
        this.player.setPlaying(false);
    }

    @Override
    public void stop() {
        this.player.stop();
    }

    @Override
    public void seek(long position) {
        this.player.seek(position);
    }
}
