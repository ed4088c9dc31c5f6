package unnamed;

/**
 * A source that a content item's offline state is resolved against, see ContentItem.getOfflineState.
 */
public interface OfflineMode {
}
