package unnamed;

/**
 * Wraps each fetched track record as a content item.
 */
final class AbstractFetchStep$2 implements fnu<TrackRecord, ContentItem> {

    @Override
    public ContentItem a(TrackRecord trackItem) {
        return new AbstractFetchStep$2$1(this, trackItem);
    }
}
