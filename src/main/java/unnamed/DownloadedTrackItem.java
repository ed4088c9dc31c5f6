package unnamed;

/**
 * Reports every wrapped item as downloaded and leaves availability to ContentAvailability.
 */
final class DownloadedTrackItem extends ContentItemWrapper {

    DownloadedTrackItem(FetchedTrackMapper abstractfetchstep2, ContentItem contentitem) {
        super(contentitem);
    }

    @Override
    public final boolean isAvailable() {
        return ContentAvailability.isAvailable(this);
    }

    public final DownloadableMediaInfo.DownloadStatus getDownloadStatus() {
        return DownloadableMediaInfo.DownloadStatus.DOWNLOADED;
    }
}
