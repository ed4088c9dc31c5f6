package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Copies the media's download status to the track, only when the two differ.
 */
public final class DownloadStatusUpdater implements Consumer<DownloadableMediaInfo> {
    final Track track;

    public DownloadStatusUpdater(Track track) {
        this.track = track;
    }

    @Override
    public final void accept(final DownloadableMediaInfo mediaInfo) {
        final DownloadableMediaInfo.DownloadStatus downloadStatus = mediaInfo.getDownloadStatus();
        if (downloadStatus != track.getDownloadStatus()) {
            track.setDownloadStatus(downloadStatus);
        }
    }
}
