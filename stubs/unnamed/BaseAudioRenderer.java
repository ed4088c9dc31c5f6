package unnamed;

import android.media.MediaCodec.CryptoException;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.audio.AudioTrack;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for ExoPlayer 1's audio renderer (under the name that the app's code gives it): the
 * media that its source loads plays through the platform's MediaPlayer, whose audio session is
 * handed to notifySession.
 */
public abstract class BaseAudioRenderer extends MediaCodecTrackRenderer {

    public interface EventListener {
        void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

        void onDecoderInitializationError(DecoderInitializationException e);

        void onAudioTrackInitializationError(AudioTrack.InitializationException e);

        void onAudioTrackWriteError(AudioTrack.WriteException e);

        void onDrmSessionManagerError(CryptoException e);
    }

    protected final Handler eventHandler;
    private final EventListener eventListener;
    private final SampleProvider source;
    private final CodecPicker codecPicker;
    private final int minLoadableRetryCount;
    private File media;
    private MediaPlayer player;
    private float volume = 1.0F;

    public BaseAudioRenderer(SampleProvider source, CodecPicker codecPicker, Handler eventHandler,
                             EventListener eventListener, int minLoadableRetryCount) {
        this.source = source;
        this.codecPicker = codecPicker;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.minLoadableRetryCount = minLoadableRetryCount;
    }

    /** The audio session of the output, once it is made. */
    protected abstract void notifySession(int sessionId);

    @Override
    protected final void load() throws IOException {
        // A failed load is tried again, minLoadableRetryCount times at the most.
        for (int attempt = 0; ; attempt++) {
            try {
                media = source.load();
                return;
            } catch (IOException e) {
                if (attempt >= minLoadableRetryCount) {
                    throw e;
                }
            }
        }
    }

    @Override
    protected final boolean start(final Runnable onEnded) {
        final long startMs = SystemClock.elapsedRealtime();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(media.getPath());
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            final DecoderInitializationException error = new DecoderInitializationException(e);
            post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onDecoderInitializationError(error);
                }
            });
            return false;
        }
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onEnded.run();
            }
        });
        player = mediaPlayer;
        final long initializedMs = SystemClock.elapsedRealtime();
        post(new Runnable() {
            @Override
            public void run() {
                eventListener.onDecoderInitialized(codecPicker.getDecoderName(), initializedMs, initializedMs - startMs);
            }
        });
        notifySession(mediaPlayer.getAudioSessionId());
        return true;
    }

    private void post(Runnable event) {
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(event);
        }
    }

    @Override
    protected final void setPlaying(boolean playing) {
        if (player == null || playing == player.isPlaying()) {
            return;
        }
        if (playing) {
            player.start();
        } else {
            player.pause();
        }
    }

    @Override
    protected final void seekTo(long positionMs) {
        player.seekTo((int) positionMs);
    }

    @Override
    protected final long getPosition() {
        return player.getCurrentPosition();
    }

    @Override
    protected final long getDuration() {
        return player.getDuration();
    }

    @Override
    protected final void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    @Override
    protected final void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (media != null) {
            media.delete();
            media = null;
        }
    }
}
