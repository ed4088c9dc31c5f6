package unnamed;

/**
 * A source that a content item's Cache state is resolved against, see ContentItem.resolve.
 */
public interface CacheSource {
}
