/*
 * Wraps a JukeboxPlayer engine, made by the factory with argument 0, behind the JukeboxController
 * calls. Engine state events go to a PlayerEventDispatcher, and track events go through
 * PlayerCallbacks. Both reach the one current PlaybackListener2. While a track plays, a
 * single-thread timer polls the engine every 300 ms and reports each new position to that
 * listener. Fades are AnimatedHandler objects, and a new fade stops the running one first. After
 * release the timer is shut down, so later calls that would start polling schedule nothing.
 */
package unnamed;

import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class AudioPlayer2 implements JukeboxController {

    private static final String TAG = AudioPlayer2.class.getSimpleName();

    @NonNull private final JukeboxPlayer engine;
    private final PlayerEventDispatcher listenerSet;
    /**
     * One worker thread runs every poll, so polls never overlap and never run on the caller's
     * thread.
     */
    private final ScheduledThreadPoolExecutor timer = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
        @Override
        public final Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "AudioPlayerTimer");
        }
    });
    /**
     * Handle of the scheduled poll, or null when none is scheduled; startPolling cancels it before
     * scheduling, so at most one poll is live.
     */
    private ScheduledFuture<?> progressFuture;

    @Nullable private QueueEntry currentTrack;
    /**
     * Last position sent by the poller; an unchanged position is not reported again, e.g. readings
     * 1200, 1200, 1500 send 1200 once, then 1500.
     */
    private int lastPosition;
    /**
     * Kept so release can put it back, which leaves the listener field never null for late
     * callbacks and polls.
     */
    @NonNull private final PlaybackListener2 noOpListener = new AudioPlayer.NoOpTrackListener();
    @NonNull private PlaybackListener2 listener = noOpListener;
    /**
     * Volume last asked for; transitionTo applies it again after preparing a new track, and each
     * fade starts from it.
     */
    private float volume = 1;
    private AnimatedHandler activeFade;

    public AudioPlayer2(@NonNull PlayerFactory playerFactory) {
        this.engine = playerFactory.createPlayer(0);
        this.listenerSet = new PlayerEventDispatcher();
        PlayerCallbacks internalListener = new PlayerCallbacks();
        // State events go straight to the dispatcher, while track events take the PlayerCallbacks
        // path below.
        this.engine.stateListener = listenerSet;
        this.engine.trackListener = internalListener;
    }

    private void stopFade() {
        // Only a fade that is still running is stopped; a finished or already stopping one is left
        // alone.
        if (activeFade != null && !activeFade.stopping && !activeFade.finished) {
            activeFade.stop(false, false);
        }
    }

    private void startPolling() {
        Logger2.debug();
        final Runnable r = new ProgressPoller();
        // Cancelling first keeps repeated resume or transitionTo calls from stacking several
        // polls.
        stopPolling();
        // A released player's timer is shut down and takes no poll.
        if (timer.isShutdown()) {
            return;
        }
        // The first poll runs at once, then one every 300 ms at a fixed rate until cancelled.
        progressFuture = timer.scheduleAtFixedRate(r, 0L, 300L, TimeUnit.MILLISECONDS);
    }

    private void stopPolling() {
        Logger2.debug();
        if (progressFuture != null) {
            // cancel(false) lets a poll already running finish rather than interrupting the timer
            // thread.
            progressFuture.cancel(false);
            progressFuture = null;
        }
    }

    // JukeboxController
    @Override
    public final void pause() {
        Logger2.debug();
        engine.pause();
        // Polling stops with the pause, so no progress is reported while paused.
        stopPolling();
    }

    @Override
    public final void setVolume(@FloatRange(from = 0, to = 1) float volume) {
        // The field and the engine volume are updated together under this player's monitor.
        synchronized (this) {
            Logger2.verbose();
            this.volume = volume;
            engine.setVolume(volume);
        }
    }

    @Override
    public final void seekTo(int mediaTime) {
        new StringBuilder("seek : mediaTime = [").append(mediaTime).append("]");
        Logger2.debug();
        engine.seekTo(mediaTime);
    }

    @Override
    public final void fadeOutAndPause(@IntRange(from = 0) int mode, boolean enabled) {
        stopFade();
        // The fade starts from the current volume; the flag is passed on to the transition
        // unchanged.
        activeFade = new CrossfadeTransition(this, volume, enabled);
        activeFade.start(mode);
    }

    @Override
    public final void setCrossfadeDuration(MediaTime processor) {
        Logger2.error();
    }

    @Override
    public final void transitionTo(@NonNull QueueEntry trackToPlay, @Nullable QueueEntry nextTrack, @NonNull PlayOptions playOptions) {
        new StringBuilder("play : trackToPlay = [").append(trackToPlay).append("], nextTrack = [").append(nextTrack)
                .append("], playOptions = [").append(playOptions).append("]");
        Logger2.debug();
        // The listener hears of the switch before the engine drops the old track. currentTrack
        // changes before prepare2, so the next poll reports the new track.
        final QueueEntry previousTrack = currentTrack;
        listener.onTrackSwitched(previousTrack, trackToPlay);
        engine.clearTrack();
        currentTrack = trackToPlay;
        engine.prepare2(currentTrack, playOptions.startMediaTime, playOptions.startInstantly, playOptions.streamType);
        // Reapplies the stored volume, so a new track plays at the level last set or reached by a
        // fade.
        engine.setVolume(volume);
        startPolling();
    }

    @Override
    public final void addListener(@NonNull PlaybackListener2 listener) {
        // Replaces rather than adds: only one listener is kept, and the dispatcher gets the same
        // one so both event paths reach it.
        this.listener = listener;
        listenerSet.setListener(this.listener);
    }

    @Override
    public final void setEqualizerEnabled(boolean shuffle) {
        engine.updateNotification(shuffle);
    }

    @Override
    public final void fadeIn(@IntRange(from = 0) int mode) {
        stopFade();
        activeFade = new FadeInTask(this, volume);
        activeFade.start(mode);
    }

    @Override
    public final boolean isReady() {
        // True once any track has gone through transitionTo; nothing in this class sets
        // currentTrack back to null.
        return currentTrack != null;
    }

    @Override
    public final boolean isPaused() {
        return currentTrack != null && (currentTrack.isPaused() || currentTrack.isStopped());
    }

    @Override
    public final void resume() {
        Logger2.debug();
        engine.play();
        startPolling();
    }

    @Override
    public final boolean stop() {
        Logger2.debug();

        boolean result = engine.stop();
        stopPolling();
        return result;
    }

    @Override
    public final void release() {
        Logger2.debug();
        engine.release();
        // Reinstalls the no-op listener, so callbacks arriving after release reach nobody. The
        // timer is shut down last, after the poll is cancelled.
        addListener(noOpListener);
        stopPolling();
        timer.shutdown();
    }

    @Override
    public final int getPosition() {
        Logger2.debug();
        return engine.getPosition();
    }

    @Override
    public final int getBufferedPercent() {
        Logger2.debug();
        return engine.bufferedPercent;
    }

    @Override
    @Nullable
    public final QueueEntry getCurrentTrack() {
        return currentTrack;
    }

    @Override
    public final boolean isPlaying() {
        return engine.isPlaying();
    }

    @Override
    public final boolean canCrossfade() {
        return false;
    }

    /**
     * Runs on the timer thread. While no track is set it cancels its own schedule. Otherwise it
     * sends the position and duration only when the position has moved.
     */
    final class ProgressPoller implements Runnable {
        @Override
        public final void run() {
            if (currentTrack == null) {
                stopPolling();
            } else {
                final int currentPosition = engine.getPosition();
                final int duration = engine.getDuration();
                if (currentPosition != lastPosition) {
                    lastPosition = currentPosition;
                    listener.onTrackBuffered(currentTrack, lastPosition, duration);
                }
            }
        }
    }

    /**
     * Relays engine track events to whichever listener is current at the time of each call; the
     * lock is this callbacks object, not the player.
     */
    final class PlayerCallbacks implements JukeboxPlayer.TrackListener {
        @Override
        public final void onTrackStopped(@NonNull QueueEntry track) {
            synchronized (this) {
                String tag = TAG;
                new StringBuilder("onTrackEnded(").append(track).append(")");
                Logger2.debug();
                listener.onTrackPlayingChanged(track, true);
            }
        }

        @Override
        public final void onTrackBuffering(@NonNull QueueEntry track, float progress) {
            String tag = TAG;
            new StringBuilder("onDownloadProgress(").append(track).append(", ").append(progress).append(")");
            Logger2.verbose();
            listener.onVolumeChanged(track, progress);
        }

        @Override
        public final void onBufferPercent(@NonNull QueueEntry track, int percent) {
            String tag = TAG;
            new StringBuilder("onTrackStart(").append(track).append(", ").append(percent).append(")");
            Logger2.debug();
            listener.onTrackProgress(track, percent);
        }

        @Override
        public final void onTrackError(@Nullable QueueEntry track, @NonNull Exception ex) {
            String tag = TAG;
            new StringBuilder("onError(").append(track).append(", ").append(ex).append(", fatal ? true)");
            Logger2.error();
            // Every engine error is passed on with the fatal flag set to true.
            listener.onTrackError(track, ex, true);
        }
    }
}
