/*
 * Runs an AudioPlayer2 for previews on its own HandlerThread. Work posted to handler runs there in
 * posting order, such as the stop from pause and the load, listener and release tasks. EventRelay
 * turns player callbacks into PlayerEvent items that carry a type and track id. They are published
 * on events: 0 for stopped, 1 for started, 2 for progress.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.processors.PublishProcessor;

public final class PreviewPlayer {

    @NonNull final AudioPlayer2 player;
    private final HandlerThread workerThread;
    /**
     * Bound to the worker thread's looper; runnables posted here run one at a time on that thread.
     */
    public final Handler handler;
    /**
     * A PublishProcessor gives each subscriber only the events emitted after it subscribes;
     * nothing is replayed.
     */
    public final PublishProcessor<PlayerEvent> events = PublishProcessor.create();

    public PreviewPlayer(@NonNull AudioPlayer2 player) {
        this.player = player;
        workerThread = HandlerThreadFactory.create("JukeboxPreviewPlayerWorkerThread");
        // The thread is started first because HandlerThread.getLooper returns null for a thread
        // that has not been started.
        workerThread.start();

        handler = HandlerFactory.create(workerThread.getLooper());
    }

    public final void pause() {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // Calls stop, not pause, on the player, and does so on the worker thread rather
                // than the caller's.
                player.stop();
            }
        });
    }

    public static abstract class PlayerEvent {
        public static PlayerEvent create(int type, @Nullable String trackId) {
            // Every event, whatever its type, is built as a PlayingPreview.
            return new PlayingPreview(type, trackId);
        }

        public abstract int getType();
        @Nullable public abstract String getTrackId();
    }

    // Event types: 0 = stopped, 1 = started, 2 = progress
    final class EventRelay implements PlaybackListener2 {
        @Override
        public final void onTrackEnded2(@NonNull QueueEntry track) {
            events.onNext(PlayerEvent.create(0, track.getTrackId()));
        }

        @Override
        public final void onVolumeChanged(@NonNull QueueEntry track, float progress) {
        }

        @Override
        public final void onTrackProgress(@NonNull QueueEntry track, int percent) {
            events.onNext(PlayerEvent.create(2, track.getTrackId()));
        }

        @Override
        public final void onTrackBuffered(QueueEntry track, long mediaTime, int percent) {
        }

        @Override
        public final void onTrackSwitched(@Nullable QueueEntry previous, @NonNull QueueEntry next) {
        }

        @Override
        public final void onTrackError(@Nullable QueueEntry track, @NonNull Exception ex, boolean critical) {
            // An error without a track emits nothing; with a track it emits a stopped event.
            if (track != null) {
                events.onNext(PlayerEvent.create(0, track.getTrackId()));
            }
        }

        @Override
        public final void onTrackPlayingChanged(@NonNull QueueEntry track, boolean playing) {
            // Emits type 0 whatever the playing flag says.
            events.onNext(PlayerEvent.create(0, track.getTrackId()));
        }

        @Override
        public final void onPlaybackChanged(boolean playing) {
        }

        @Override
        public final void onTrackPrepared(@NonNull QueueEntry track) {
            events.onNext(PlayerEvent.create(1, track.getTrackId()));
        }

        @Override
        public final void onTrackPositionChanged(@NonNull QueueEntry track, int index) {
            // Position changes emit type 2, the same type as buffer-percent progress.
            events.onNext(PlayerEvent.create(2, track.getTrackId()));
        }

        @Override
        public final void onTrackStarted(@NonNull QueueEntry track) {
            events.onNext(PlayerEvent.create(0, track.getTrackId()));
        }

        @Override
        public final void onTrackPaused(@NonNull QueueEntry track) {
            events.onNext(PlayerEvent.create(1, track.getTrackId()));
        }

        @Override
        public final void onTrackRemoved(@NonNull QueueEntry track) {
            // Removal emits type 1, the same type as prepared and paused.
            events.onNext(PlayerEvent.create(1, track.getTrackId()));
        }
    }
}
