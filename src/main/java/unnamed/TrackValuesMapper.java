package unnamed;

import android.content.ContentValues;
import android.support.annotation.NonNull;

/**
 * Writes an item of a play request as a row of the audio queue's tracks.
 */
public final class TrackValuesMapper {
    private TrackValuesMapper() {
    }

    public static void populate(@NonNull ContentValues values, @NonNull ContentItem item, long contextId, int position, Integer group) {
        QueueTrackEntity track = new QueueTrackEntity(item);
        track.group = group;
        QueueDao.fillValues(values, track, position, contextId);
    }
}
