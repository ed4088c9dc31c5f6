package unnamed;

/**
 * The downloads of the synchronized medias: each media that the synchro database holds as pending
 * download or downloading.
 */
public final class DownloadIndex {
    private DownloadIndex() {
    }

    /** The number of medias of the type that are still to download. */
    public static int count(String type) {
        int count = 0;
        for (SyncMediaEntry media : SynchroDatabase.getPendingDownloadMedia()) {
            if (type.equals(media.getType())) {
                count++;
            }
        }
        return count;
    }
}
