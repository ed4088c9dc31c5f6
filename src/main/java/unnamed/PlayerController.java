package unnamed;

import android.support.annotation.Nullable;

import deezer.android.app.DZMidlet;

/**
 * The app's side of the player: the request that it plays and whether it is playing.
 */
public final class PlayerController {
    /** The playing state, as the player reports it. */
    public static final int STATE_PLAYING = 3;

    @Nullable
    private PlayRequest request;
    private int state;

    PlayerController() {
    }

    public static PlayerController getInstance() {
        return DZMidlet.instance.getAppComponent().playerController;
    }

    public final synchronized boolean isPlaying() {
        return this.state == STATE_PLAYING;
    }

    /** Loads the request, and plays it when it asks to start at once. */
    public final synchronized void play(PlayRequest request) {
        this.request = request;
        if (!(request instanceof ContextPlayRequest) || ((ContextPlayRequest) request).shouldPlay) {
            this.state = STATE_PLAYING;
        }
    }

    @Nullable
    public final synchronized PlayRequest getPlayRequest() {
        return this.request;
    }

    /** The player that plays the requests: this controller holds its state. */
    public final PlayerController getPlayer() {
        return this;
    }

    public final synchronized int getState() {
        return this.state;
    }

    /** Plays the tracks from the given one, as a list of the context; start says whether at once. */
    public final void playTracks(java.util.List<? extends Track> tracks, Track track, AudioContext context, boolean start) {
        play(new ContextPlayRequest(track.getId(), PlayableItem.ContextType.SEARCH, PlayableItem.ContainerType.TrackList, null, start, false));
    }
}
