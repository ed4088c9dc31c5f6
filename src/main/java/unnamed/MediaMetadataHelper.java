/*
 * Reads a media session's current metadata through its controller, yielding null when the session
 * has no controller.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaMetadataHelper {
    public static MediaMetadataCompat getMetadata(@NonNull MediaSessionCompat session) {
        MediaControllerCompat controller = session.getController();
        return controller != null ? controller.getMetadata() : null;
    }
}
