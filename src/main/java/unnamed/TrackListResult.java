package unnamed;

/**
 * A track list mapped (TrackListMapper): its groups of tracks, and whether they take the place of
 * those held.
 */
public final class TrackListResult {
    public final ItemSource<MappedItemGroup> groups;
    public final boolean shouldClearTracks;

    public TrackListResult(ItemSource<MappedItemGroup> groups, boolean shouldClearTracks) {
        this.groups = groups;
        this.shouldClearTracks = shouldClearTracks;
    }
}
