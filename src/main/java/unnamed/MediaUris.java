package unnamed;

import android.support.annotation.Nullable;

/**
 * Reads a media's address: its last part is its key, "subtype.id" (as {@link TrackUtils#buildKey}
 * makes it).
 */
public final class MediaUris {
    private MediaUris() {
    }

    @Nullable
    private static String key(@Nullable String uri) {
        return uri == null ? null : uri.substring(uri.lastIndexOf('/') + 1);
    }

    /** The id of the key; the whole key when it has no subtype. */
    @Nullable
    public static String extractId(@Nullable String uri) {
        String key = key(uri);
        return key == null ? null : key.substring(key.indexOf('.') + 1);
    }

    /** The subtype of the key, null when it has none. */
    @Nullable
    public static String extractSubtype(@Nullable String uri) {
        String key = key(uri);
        return key == null || key.indexOf('.') < 0 ? null : key.substring(0, key.indexOf('.'));
    }
}
