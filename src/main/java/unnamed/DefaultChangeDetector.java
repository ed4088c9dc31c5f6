package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

/**
 * Metadata changed when there was none before, or when its media or its cover is another one.
 */
public final class DefaultChangeDetector implements ChangeDetector {
    @Override
    public final boolean metadataChanged(@NonNull MediaMetadataCompat metadata, @Nullable MediaMetadataCompat last) {
        if (last == null) {
            return true;
        }
        MediaDescriptionCompat current = metadata.getDescription();
        MediaDescriptionCompat previous = last.getDescription();
        return !TextUtils.equals(current.getMediaId(), previous.getMediaId())
                || current.getIconBitmap() != previous.getIconBitmap();
    }
}
