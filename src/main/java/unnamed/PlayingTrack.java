package unnamed;

/** The track that plays and the context it plays in. */
public final class PlayingTrack {
    public final Track track;
    public final AudioContext source;

    public PlayingTrack(Track track, AudioContext source) {
        this.track = track;
        this.source = source;
    }
}
