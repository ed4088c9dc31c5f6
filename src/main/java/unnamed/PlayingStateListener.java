package unnamed;

/** A list that marks the row that plays. */
public interface PlayingStateListener {
    void onPlayingChanged(AudioContext source, Object payload);

    void onPlayingChanged(PlayingTrack track, Object payload);
}
