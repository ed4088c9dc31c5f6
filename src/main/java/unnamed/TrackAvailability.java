/*
 * Treats a content item as playable when it has a non-empty URL or has been downloaded.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public final class TrackAvailability {
    public static boolean isPlayable(@NonNull ContentItem track) {
        return !TextUtils.isEmpty(track.getUrl()) || track.isDownloaded();
    }
}
