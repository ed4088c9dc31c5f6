package unnamed;

/**
 * A track list that the API gave: its tracks, and whether they take the place of those held.
 */
public final class TrackListResponse {
    public final ItemSource<TrackRecord> content;
    public final boolean mShouldClearTracks;

    public TrackListResponse(ItemSource<TrackRecord> content, boolean shouldClearTracks) {
        this.content = content;
        this.mShouldClearTracks = shouldClearTracks;
    }
}
