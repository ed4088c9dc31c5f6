package unnamed;

/**
 * What identifies a media to download and cache: its id, type, quality, URL and user.
 */
public interface MediaKey {
    String getId();

    String getType();

    int getQuality();

    String getUrl();

    String getUserId();

    /** Where the media is read from: its URL. */
    default String getUri() {
        return getUrl();
    }

    /** The id of the media that the key is of. */
    default String getMediaId() {
        return getId();
    }
}
