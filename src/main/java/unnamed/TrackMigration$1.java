package unnamed;

/**
 * Copies the media's download status to the track, only when the two differ.
 */
public final class TrackMigration$1 implements fnt<DownloadableMediaInfo> {
    final Track track;

    public TrackMigration$1(Track track) {
        this.track = track;
    }

    @Override
    public final void a(final DownloadableMediaInfo mediaInfo) {
        final DownloadableMediaInfo.DownloadStatus downloadStatus = mediaInfo.getDownloadStatus();
        if (downloadStatus != track.getDownloadStatus()) {
            track.setDownloadStatus(downloadStatus);
        }
    }
}
