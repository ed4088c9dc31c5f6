package unnamed;

/**
 * Maps a track's state to an int priority.
 */
public final class TrackPriority {

    /**
     * Returns the priority of a track, which is the kind of its image: 3 (talk) for a talk
     * episode, 5 for a queued track and 0 (album cover) otherwise.
     *
     * @param track The track.
     * @return An int representing the priority
     */
    public static int priorityOf(ContentItem track) {

        // The talk check comes first, so a talk episode that is queued gets 3.
        if (track.isTalk()) {
            return 3;
        } else if (track.isQueued()) {
            return 5;
        }

        return 0;
    }

}
