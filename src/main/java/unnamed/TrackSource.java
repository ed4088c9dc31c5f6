package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Parcelable, so it can be passed between Android components. The url getters may return null.
 */
public interface TrackSource extends Parcelable {

    int getCoverResId(@NonNull ContentItem providedTrack, Context context);

    @Nullable
    String getCoverUrl(@NonNull ContentItem providedTrack, int coverSize);

    int getTrackResId(@NonNull QueueEntry entry, @NonNull Context context);

    @Nullable
    String getTrackUrl(@NonNull QueueEntry entry);

}
