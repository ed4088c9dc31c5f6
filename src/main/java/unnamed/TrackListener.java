package unnamed;

/**
 * The instructions associated with track playback state.
 */
public interface TrackListener {
    /**
     * Notifies that the current track has changed
     *
     * @param newTrack The new track.
     */
    void onTrackChanged(ContentItem newTrack);

    /**
     * Notifies that the playback has finished.
     */
    void onFinished();
}
