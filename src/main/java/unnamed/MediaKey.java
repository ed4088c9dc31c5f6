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

    /** The id of the media that the key is of. */
    default String getMediaId() {
        return getId();
    }
}
