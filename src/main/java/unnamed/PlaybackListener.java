package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Player events; the stop event may carry no entry.
 */
public interface PlaybackListener {

    void registerListener(@NonNull DecodeListener decodeListener);

    void unregisterListener(@NonNull DecodeListener decodeListener);

    void onTrackPlay(@NonNull QueueEntry entry);

    void onTrackStop(@Nullable QueueEntry entry);

    void onTrackEnd(@NonNull QueueEntry entry);

}
