/*
 * Keeps a queue of entries waiting to play and a map from media key to whether that media is
 * ready. When the head entry is ready, goToNext starts its playback. The constructor registers
 * this object with the PlaybackListener, which then sends it decode callbacks. Only offline
 * entries change the map: it is set to true when decoding finishes and to false when decoding
 * starts, progresses or fails. goToNext pops the head and hands it to the controller only when
 * peekAvailableTrack reports it ready.
 */
package unnamed;

import android.support.annotation.NonNull;
import javax.annotation.Nullable;

import java.util.Hashtable;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Mirror of the queue : {@code queue}<br/>
 * Mirror of the mediaAvailability status for each media in the queue
 */
public class PlaybackQueueManager implements DecodeListener {

    public static final String TAG = PlaybackQueueManager.class.getSimpleName();

    @NonNull
    public final Queue<QueueEntry> queue = new ConcurrentLinkedQueue<>();

    /**
     * Hashtable rejects null keys, so an entry whose getMediaKey() returns null makes these
     * callbacks throw.
     */
    @NonNull
    public final Map<String, Boolean> availability = new Hashtable<>();

    @NonNull private final PlaybackController2 controller;
    @NonNull public final PlaybackListener trackSource;

    public PlaybackQueueManager(@NonNull final PlaybackController2 controller, @NonNull final PlaybackListener trackSource) {
        this.controller = controller;
        this.trackSource = trackSource;
        // Both fields are assigned before registering, so any callback from here on sees
        // controller and trackSource set.
        trackSource.registerListener(this);
    }

    @Override
    public final void onDecodeStarted(@NonNull final QueueEntry queueEntry) {
        if (!queueEntry.isOffline()) return;
        new StringBuilder("onMediaNotAvailable : track = [").append(queueEntry).append("]");
        Log2.warn();
        availability.put(queueEntry.getMediaKey(), false);
    }

    @Override
    public final void onDecodeFailed(final QueueEntry queueEntry, Exception e) {
        if (!queueEntry.isOffline()) return;
        new StringBuilder("onMediaDownloadInterrupted : track = [").append(queueEntry).append("], cause = [").append(e)
            .append("]");
        Log2.warn();
        availability.put(queueEntry.getMediaKey(), false);
    }

    @Override
    public final void onDecodeFinished(@NonNull final QueueEntry queueEntry, @NonNull final String path, @NonNull final TrackDecoder trackDecoder, final long l) {
        if (!queueEntry.isOffline()) return;
        new StringBuilder("onMediaAvailable : track = [").append(queueEntry).append("], path = [").append(path)
            .append("], decoder = [").append(trackDecoder).append("], totalLength = [").append(l).append("]");
        Log2.trace();
        availability.put(queueEntry.getMediaKey(), true);
    }

    @Override
    public final void onDecodeProgress(@NonNull final QueueEntry queueEntry, @NonNull final String path, @NonNull final TrackDecoder trackDecoder, final long l, final float v) {
        if (!queueEntry.isOffline()) return;
        new StringBuilder("onMediaDownloadProgress : track = [").append(queueEntry).append("], path = [").append(path)
            .append("], decoder = [").append(trackDecoder).append("], totalLength = [").append(l)
            .append("], progress = [").append(v).append("]");
        Log2.verbose();
        // Progress also marks the media unavailable, so only onDecodeFinished makes an entry
        // playable.
        availability.put(queueEntry.getMediaKey(), false);
    }

    public final boolean isEmpty() {
        // True both when the queue is empty and when its head is not yet marked available.
        return queue.isEmpty() || peekAvailableTrack() == null;
    }

    public final void goToNext() {
        @Nullable final QueueEntry nextTrack = peekAvailableTrack();
        new StringBuilder("goToNext : track = [").append(nextTrack).append("]");
        Log2.trace();
        if (nextTrack != null) {
            // Drops the head entry that peekAvailableTrack just returned.
            queue.remove(); //pop from top
            // Starts the entry with no from/to neighbours, default PlayOptions and
            // PlaybackOptions(true, false).
            controller.playTrack(null, nextTrack, null, new PlayOptions(), new PlaybackOptions(true, false));
        } else {
            Log2.error();
        }
    }

    @Nullable
    public final QueueEntry peekAvailableTrack() {
        @Nullable QueueEntry entry = queue.peek();
        if (entry != null) {
            Boolean available = availability.get(entry.getMediaKey());
            // A key that was never reported comes back null and counts as unavailable, the same as
            // false.
            if (available == null || !available) {
                return null;
            }
        }
        return entry;
    }
}
