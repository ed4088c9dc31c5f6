package unnamed;

import io.reactivex.functions.Function;

/**
 * Wraps each fetched track record as a content item.
 */
final class FetchedTrackMapper implements Function<TrackRecord, ContentItem> {

    @Override
    public ContentItem apply(TrackRecord trackItem) {
        return new DownloadedTrackItem(this, (Track) new TrackUpdateHandler().transform(trackItem));
    }
}
