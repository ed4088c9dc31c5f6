package unnamed;

import io.reactivex.functions.Function;

/**
 * Wraps each fetched track record as a content item.
 */
final class AbstractFetchStep$2 implements Function<TrackRecord, ContentItem> {

    @Override
    public ContentItem apply(TrackRecord trackItem) {
        return new AbstractFetchStep$2$1(this, (Track) new TrackUpdateHandler().transform(trackItem));
    }
}
