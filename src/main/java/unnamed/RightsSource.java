package unnamed;

/**
 * A source that a content item's Rights state is resolved against, see ContentItem.resolve.
 */
public interface RightsSource {
}
