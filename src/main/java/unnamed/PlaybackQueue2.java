package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

/**
 * Queue of entries addressed by offset, with total duration and repeat control.
 */
public interface PlaybackQueue2 {
    int indexOfTrack(@Nullable QueueEntry track);
    long getTotalDuration();

    /** The skips that the user has left: the total that the policy gives. */
    default long getSkipsAvailable() {
        return getTotalDuration();
    }
    @NonNull
    Pair<Long, Integer> getEntry(int offset);

    void add(@NonNull PolicyState currentEntry);

    boolean setRepeat(boolean isRepeatMode);

    int removeAt(int offset);

    void clear();
}
