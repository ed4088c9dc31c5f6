package unnamed;

import io.reactivex.Observable;

/** What a page sees of the player. */
public final class PlayerComponent {
    public final PlayerComponent getPlaybackState() {
        return this;
    }

    /** The tracks that start to play; the app's player controller tells pages of none yet. */
    public final Observable<PlayingTrack> observeCurrentTrack(Object filter, Object scheduler) {
        return Observable.never();
    }
}
