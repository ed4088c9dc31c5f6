package unnamed;

import android.support.annotation.NonNull;

/**
 * Told when a queue entry is ready.
 */
public interface TrackReadyListener {

    void onTrackReady(@NonNull QueueEntry entry);

}
