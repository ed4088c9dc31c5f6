/*
 * Passes every JukeboxController call straight to a delegate. Only transitionTo and release add
 * work. Each transitionTo registers a fresh DecodeListener on the PlaybackListener, first removing
 * the previous one, so at most one is registered. When decoding of that call's track finishes, the
 * listener announces the next track with onTrackPlay. If the track is already decoded, it is
 * announced at once after the delegate call.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class DelegatingPlayer implements JukeboxController {

    private final JukeboxController delegate;
    PlaybackListener listeners;
    /**
     * Decode listener from the latest transitionTo, or null before the first one.
     */
    @Nullable private DecodeListener trackListener;

    public DelegatingPlayer(JukeboxController delegate, PlaybackListener listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    @Override
    public final void pause() {
        delegate.pause();
    }

    @Override
    public final void setVolume(float volume) {
        delegate.setVolume(volume);
    }

    @Override
    public final void seekTo(int mediaTime) {
        delegate.seekTo(mediaTime);
    }

    @Override
    public final void fadeOutAndPause(int mode, boolean enabled) {
        delegate.fadeOutAndPause(mode, enabled);
    }

    @Override
    public final void setCrossfadeDuration(MediaTime processor) {
        delegate.setCrossfadeDuration(processor);
    }

    @Override
    public final void transitionTo(@NonNull final QueueEntry trackToPlay, @Nullable final QueueEntry nextTrack, @NonNull final PlayOptions playOptions) {
        if (trackListener != null) {
            // Removes the previous listener, so a closure over an older track pair cannot fire
            // again.
            listeners.unregisterListener(trackListener);
        }
        trackListener = new DecodeListener() {
            @Override
            public final void onDecodeStarted(@NonNull QueueEntry track) {
            }

            @Override
            public final void onDecodeFailed(@NonNull QueueEntry track, @NonNull Exception ex) {
            }

            @Override
            public final void onDecodeFinished(@NonNull QueueEntry track, @NonNull String uri, @NonNull TrackDecoder decoder, long mediaTime) {
                // Compares by identity: only the same entry object passed to this transitionTo
                // counts, and a null nextTrack announces nothing.
                if (nextTrack != null && trackToPlay == track) {
                    listeners.onTrackPlay(nextTrack);
                }
            }

            @Override
            public final void onDecodeProgress(@NonNull QueueEntry track, @NonNull String uri, @NonNull TrackDecoder decoder, long mediaTime, float progress) {
            }
        };
        // Registered before the delegate call, so a decode finish reported during that call is
        // still seen.
        listeners.registerListener(trackListener);
        delegate.transitionTo(trackToPlay, nextTrack, playOptions);
        // An already decoded track is announced right away instead of waiting for a decode
        // callback.
        if (trackToPlay.isDecoded()) {
            listeners.onTrackPlay(trackToPlay);
        }
    }

    @Override
    public final void addListener(@NonNull PlaybackListener2 listener) {
        delegate.addListener(listener);
    }

    @Override
    public final void setEqualizerEnabled(boolean shuffle) {
        delegate.setEqualizerEnabled(shuffle);
    }

    @Override
    public final void fadeIn(int mode) {
        delegate.fadeIn(mode);
    }

    @Override
    public final boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public final boolean isPaused() {
        return delegate.isPaused();
    }

    @Override
    public final void resume() {
        delegate.resume();
    }

    @Override
    public final boolean stop() {
        return delegate.stop();
    }

    @Override
    public final void release() {
        // Removes the last decode listener before the delegate is released.
        if (trackListener != null) {
            listeners.unregisterListener(trackListener);
        }
        delegate.release();
    }

    @Override
    public final int getPosition() {
        return delegate.getPosition();
    }

    @Override
    public final int getBufferedPercent() {
        return delegate.getBufferedPercent();
    }

    @Override
    @Nullable
    public final QueueEntry getCurrentTrack() {
        return delegate.getCurrentTrack();
    }

    @Override
    public final boolean isPlaying() {
        return delegate.isPlaying();
    }

    @Override
    public final boolean canCrossfade() {
        return delegate.canCrossfade();
    }
}
