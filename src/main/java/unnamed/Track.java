package unnamed;

/**
 * A track: its id, title, artist and album, and whether the user has it in their favourites.
 */
public class Track {
    private final String id;
    private String title;
    private String artistName;
    private String albumId;
    private int duration;
    private boolean favorite;

    public Track(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getArtist() {
        return this.artistName;
    }

    public final String getAlbumId() {
        return this.albumId;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /** The tracking data that requests about this track carry: its id. */
    public final String getTrackingInfo() {
        return this.id;
    }

    /** Copies what the API sent about the track. */
    public final void applyDto(TrackDto dto) {
        this.title = dto.title;
        this.artistName = dto.artistName;
        this.albumId = dto.albumId;
        this.duration = dto.duration;
        this.favorite = dto.favorite;
        this.preview = dto.preview;
    }

    /** The id that a shared link names: the API gives a track no other. */
    public final String getShareId() {
        return this.id;
    }

    /** The id that the play queue holds the track by: its id. */
    public final String getQueueId() {
        return this.id;
    }

    private String preview;

    /** The path of the track's short preview; null when the API gave none. */
    public final String getPreview() {
        return this.preview;
    }

    /** Whether the track may be kept on the device for offline listening. */
    private boolean syncAllowed;

    /**
     * Copies what the record tells about the track, and whether it may be kept on the device;
     * gives the track's sync state (TrackSync.STATE_*).
     */
    public final int update(TrackRecord record, boolean syncAllowed) {
        if (record.title != null) {
            this.title = record.title;
        }
        if (record.artistName != null) {
            this.artistName = record.artistName;
        }
        if (record.albumId != null) {
            this.albumId = record.albumId;
        }
        if (record.duration != null) {
            this.duration = record.duration;
        }
        this.syncAllowed = syncAllowed;
        return syncAllowed ? TrackSync.STATE_SYNCABLE : TrackSync.STATE_NOT_SYNCABLE;
    }

    /** The track's sync state, as its last update set it. */
    public final int getState() {
        return this.syncAllowed ? TrackSync.STATE_SYNCABLE : TrackSync.STATE_NOT_SYNCABLE;
    }
}
