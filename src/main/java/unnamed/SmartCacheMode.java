package unnamed;

/**
 * A source that a content item's smart cache state is resolved against, see ContentItem.getSmartCacheState.
 */
public interface SmartCacheMode {
}
