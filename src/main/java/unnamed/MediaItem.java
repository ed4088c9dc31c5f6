/*
 * Holds a media entry's id, type, url, quality and a metadata string in final fields and exposes
 * them through the final MediaKey accessors. Subclasses cannot change what the accessors return
 * and can override only toString.
 */
package unnamed;

public abstract class MediaItem implements MediaKey {
    /**
     * Exposed through getUserId, so callers asking for a user id get whatever string was passed
     * here as metadata.
     */
    private final String mMetadata;
    public final String mMediaId;
    public final String mType;
    private final String mUrl;
    public final int mQuality;

    /**
     * Defaults to quality 0 and an empty metadata string, so getUserId returns "" rather than null
     * for items built this way.
     */
    public MediaItem(String id, String type, String path) {
        this(id, type, path, 0, "");
    }

    public MediaItem(String id, String type, String path, int quality) {
        this(id, type, path, quality, "");
    }

    public MediaItem(String id, String type, String path, int quality, String metadata) {
        mMediaId = id;
        mType = type;
        mUrl = path;
        mQuality = quality;
        mMetadata = metadata;
    }

    @Override
    public final String getUrl() {
        return mUrl;
    }

    @Override
    public final String getId() {
        return mMediaId;
    }

    @Override
    public final String getType() {
        return mType;
    }

    @Override
    public final int getQuality() {
        return mQuality;
    }

    @Override
    public final String getUserId() {
        return mMetadata;
    }

    @Override
    public String toString() {
        // Produces one line such as "media id = 7 : type = song : quality = 0 : url = ... :
        // metadata = ", with null fields printed as "null".
        return new StringBuilder(500).append("media id = ")
                                     .append(mMediaId)
                                     .append(" : type = ")
                                     .append(mType)
                                     .append(" : quality = ")
                                     .append(mQuality)
                                     .append(" : url = ")
                                     .append(mUrl)
                                     .append(" : metadata = ")
                                     .append(mMetadata)
                                     .toString();
    }
}
