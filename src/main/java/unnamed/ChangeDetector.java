package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;

/**
 * Tells the widget renderer whether the metadata to show differs from the last one that it drew.
 */
public interface ChangeDetector {
    boolean metadataChanged(@NonNull MediaMetadataCompat metadata, @Nullable MediaMetadataCompat last);
}
