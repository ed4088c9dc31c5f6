package unnamed;

/**
 * Reports every wrapped item as downloaded and leaves availability to ContentAvailability.
 */
final class AbstractFetchStep$2$1 extends ContentItemWrapper {

    AbstractFetchStep$2$1(AbstractFetchStep$2 abstractfetchstep2, ContentItem contentitem) {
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
