package unnamed;

/**
 * A source that a content item's lyrics state is resolved against, see ContentItem.getLyricsState.
 */
public interface LyricsMode {
}
