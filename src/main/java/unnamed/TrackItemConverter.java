package unnamed;

/**
 * The content item of the player's track: the player's current track is its queue entry too.
 */
public final class TrackItemConverter {
    public final ContentItem convert(Track track) {
        return (ContentItem) track;
    }
}
