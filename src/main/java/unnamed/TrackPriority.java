package unnamed;

/**
 * Maps a track's state to an int priority.
 */
public final class TrackPriority {

    /**
     * Returns the priority of a track: 3 for the current track, 5 for a queued track and 0
     * otherwise.
     *
     * @param track The track.
     * @return An int representing the priority
     */
    public static int priorityOf(ContentItem track) {

        // The current-track check comes first, so a track that is both current and queued gets 3.
        if (track.isCurrent()) {
            return 3;
        } else if (track.isQueued()) {
            return 5;
        }

        return 0;
    }

}
