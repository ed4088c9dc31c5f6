package unnamed;

import android.support.annotation.NonNull;

import com.garlemex.core.jukebox.JukeboxService;

/**
 * The tag uses JukeboxService's name, so these entries log under the service's tag.
 */
public final class JukeboxActions {

    /**
     * Logger tag.
     */
    private static final String TAG = JukeboxService.class.getSimpleName();

    /**
     * Notify the listener that the jukebox is prepared.
     *
     * @param listener the listener to notify.
     */
    public static void notifyPrepared(@NonNull final Callback listener) {
        Logger2.info();
        listener.onPrepared();
    }

    /**
     * Receives lifecycle notifications from the jukebox about preparing, loading and errors.
     */
    public interface Callback {
        /**
         * The service is prepared and is ready to load the first track.
         */
        void onPrepared();

        /**
         * The current track is ready.
         */
        void onTrackReady(final JukeboxController controller);

        /**
         * There was an error loading the given entry.
         */
        void onError(final int errorCode, @NonNull final QueueEntry entry);

        /**
         * The pending work is completed.
         */
        void onCompleted();
    }
}
