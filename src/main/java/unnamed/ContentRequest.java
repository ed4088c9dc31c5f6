package unnamed;

/**
 * A content request, as the registry of the content requests keeps it: what kind of content (1 an
 * album, 2 a playlist's tracks, 3 a playlist; -1 none) of which id the content loader loads.
 */
public interface ContentRequest<T> {

    int getContentType();

    String getId();
}
