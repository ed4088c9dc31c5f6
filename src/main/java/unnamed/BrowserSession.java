package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

import io.reactivex.functions.Consumer;

/**
 * The media browser's side of the player: what its clients ask (play an item, a search, a queue
 * item, the custom actions) goes to the app's player, each loaded item as a play request.
 */
public final class BrowserSession implements MediaSessionCallback.PlaybackController {
    public static final String TAG = BrowserSession.class.getSimpleName();

    public Player player = PlayerController.getInstance().getPlayer();
    /** The queue as the sessions show it, each item by its position: the one player's, whichever session shows it. */
    public static final List<MediaSessionCompat.QueueItem> queueItems = new CopyOnWriteArrayList<>();
    /** The custom actions that the sessions offer, with their titles and icons. */
    private static final String[] CUSTOM_ACTIONS = {"com.garlemex.auto.LIKE", "com.garlemex.auto.DISLIKE", "com.garlemex.auto.REPEAT",
            "com.garlemex.auto.SHUFFLE", "com.garlemex.auto.ALBUM_RADIO", "com.garlemex.auto.ARTIST_RADIO"};
    private static final int[] CUSTOM_ACTION_TITLES = {R.string.auto_action_like, R.string.auto_action_dislike, R.string.auto_action_repeat,
            R.string.auto_action_shuffle, R.string.auto_action_album_radio, R.string.auto_action_artist_radio};
    private static final int[] CUSTOM_ACTION_ICONS = {R.drawable.auto_action_like, R.drawable.auto_action_dislike, R.drawable.auto_action_repeat,
            R.drawable.auto_action_shuffle, R.drawable.auto_action_album_radio, R.drawable.auto_action_artist_radio};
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
        queueItems.clear();
    }

    /** Reads the player's queue again into the items (the title and artist of each entry); gives them. */
    public final List<MediaSessionCompat.QueueItem> updateQueue() {
        List<MediaSessionCompat.QueueItem> items = new ArrayList<>();
        for (QueueTrackEntity entry : PlayerController.getInstance().getQueueManager().getEntries()) {
            items.add(new MediaSessionCompat.QueueItem(new MediaDescriptionCompat.Builder().setMediaId(entry.getId())
                    .setTitle(entry.getTitle()).setSubtitle(entry.getArtistName()).build(), items.size()));
        }
        queueItems.clear();
        queueItems.addAll(items);
        return items;
    }

    @Nullable
    @Override
    public PlaybackStateCompat getPlaybackState() {
        PlaybackStateCompat.Builder state = new PlaybackStateCompat.Builder().setState(PlayerController.getInstance().getState(), PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM);
        for (int i = 0; i < CUSTOM_ACTIONS.length; i++) {
            state.addCustomAction(CUSTOM_ACTIONS[i], DZMidlet.instance.getString(CUSTOM_ACTION_TITLES[i]), CUSTOM_ACTION_ICONS[i]);
        }
        return state.build();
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
