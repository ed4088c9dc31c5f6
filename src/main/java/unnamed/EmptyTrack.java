package unnamed;

/**
 * A queue entry with no track of its own: what the player shows before a track, or a track's
 * copy whose cover is given another way.
 */
public class EmptyTrack extends QueueTrackEntity {

    public EmptyTrack() {
        super();
    }

    public EmptyTrack(ContentItem track) {
        super(track);
    }

    /** The cover is read from the value, as the type says ("track_cover_url": its address). */
    public final void putMetadata(String value, String coverType) {
        this.coverUrl = value;
        setContext(getContextId(), coverType);
    }
}
