package unnamed;

/** The content that a list's tracks are played in, and its kind. */
public interface ContentItemProvider {
    ContentItem getContentItem();

    int getContentType();
}
