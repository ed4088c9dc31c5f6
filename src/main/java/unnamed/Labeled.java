package unnamed;

/**
 * Anything with a label, a sublabel and a sort order.
 */
public interface Labeled {
    /** No preview, provider or bitrate unless the item has them: only a track has. */
    default String getPreviewUrl() {
        return null;
    }

    default String getProviderId() {
        return null;
    }

    default int getBitrate() {
        return -1;
    }
}
