package unnamed;

import android.support.annotation.NonNull;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The tracks that the player's queue plays before its next one (an ad that the app inserts): each
 * waits in {@link #pending}, its stream is loaded once ({@link #loadingStates}, by the entry's
 * id), and the queue plays it when the track that plays ends.
 */
public final class TrackQueue {
    public static final String TAG = TrackQueue.class.getSimpleName();

    public final Queue<QueueTrackEntity> pending = new ConcurrentLinkedQueue<>();
    public final Map<String, Boolean> loadingStates = new ConcurrentHashMap<>();
    @NonNull
    public final Loader loader;

    public TrackQueue(@NonNull Loader loader) {
        this.loader = loader;
    }

    /** Loads an entry's stream ahead of its turn. */
    public interface Loader {
        void load(@NonNull QueueTrackEntity item);
    }
}
