package unnamed;

/**
 * An album or playlist that can be kept for offline listening: its sync status, and the container
 * of the medias (covers, tracks) that keeping it downloads.
 */
public interface MediaContainer extends TrackContainer {

    void setSyncStatus(SyncableContainerInfo.SyncStatus syncStatus);

    RefreshableContainerInfo createContainer();
}
