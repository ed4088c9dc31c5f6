package unnamed;

/**
 * A source that a content item's Status state is resolved against, see ContentItem.resolve.
 */
public interface StatusSource {
}
