/*
 * Holds one shared empty MediaMetadataCompat for use where no metadata exists.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;

public final class MetadataConstants {
    public static final MediaMetadataCompat EMPTY_METADATA = new MediaMetadataCompat.Builder().build();
}
