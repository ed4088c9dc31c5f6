package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.ExoPlaybackException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 1's player (under the name that the app's code gives it): it loads its
 * renderers on a thread of its own, then drives them; listeners hear on the creating thread's
 * looper (the main looper when it has none). Engine states: 1 idle, 2 preparing, 3 buffering,
 * 4 ready, 5 ended.
 */
public final class DefaultPlaybackEngine implements PlaybackEngine {
    private final Handler eventHandler;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaRenderer[] renderers = new MediaRenderer[0];
    private boolean rendererReady;
    private Thread loader;
    private int state = 1;
    private boolean playWhenReady;
    private int selectedTrack;
    private long pendingPosition;
    /** A released engine is not used again: as ExoPlayer's, it prepares nothing. */
    private boolean released;

    public DefaultPlaybackEngine() {
        Looper looper = Looper.myLooper();
        eventHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public final void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public final synchronized void prepare(final MediaRenderer[] next) {
        if (this.released) {
            return;
        }
        releaseRenderers();
        renderers = next;
        setState(2);
        loader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (MediaRenderer renderer : next) {
                        renderer.load();
                    }
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLoaded(next);
                        }
                    });
                } catch (final IOException e) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLoadFailed(next, e);
                        }
                    });
                }
            }
        }, "PlaybackEngineLoader");
        loader.start();
    }

    private synchronized void onLoaded(final MediaRenderer[] loaded) {
        // Renderers that were replaced or released while they loaded are dropped.
        if (loaded != renderers) {
            for (MediaRenderer renderer : loaded) {
                renderer.release();
            }
            return;
        }
        for (MediaRenderer renderer : loaded) {
            boolean started = renderer.start(new Runnable() {
                @Override
                public void run() {
                    onEnded(loaded);
                }
            });
            if (!started) {
                setState(1);
                return;
            }
            renderer.seekTo(pendingPosition);
        }
        rendererReady = true;
        setState(4);
        applyPlaying();
    }

    private synchronized void onLoadFailed(MediaRenderer[] loaded, IOException e) {
        if (loaded != renderers) {
            return;
        }
        setState(1);
        ExoPlaybackException error = new ExoPlaybackException(e);
        for (Listener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private synchronized void onEnded(MediaRenderer[] ended) {
        if (ended == renderers && rendererReady) {
            setState(5);
        }
    }

    /** Renderers play while play is asked for, a track is selected and they are ready. */
    private void applyPlaying() {
        boolean playing = playWhenReady && selectedTrack >= 0 && state == 4;
        if (rendererReady) {
            for (MediaRenderer renderer : renderers) {
                renderer.setPlaying(playing);
            }
        }
    }

    private void setState(final int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        final boolean play = playWhenReady;
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onPlayerStateChanged(play, newState);
                }
            }
        });
    }

    @Override
    public final synchronized void selectTrack(int index) {
        selectedTrack = index;
        applyPlaying();
    }

    @Override
    public final synchronized void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        applyPlaying();
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onPlayWhenReadyCommitted();
                }
            }
        });
    }

    @Override
    public final synchronized boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public final synchronized void seekTo(long positionMs) {
        pendingPosition = positionMs;
        if (rendererReady) {
            for (MediaRenderer renderer : renderers) {
                renderer.seekTo(positionMs);
            }
            // A seek buffers the media, which is then ready again (also after the end).
            if (state == 4 || state == 5) {
                setState(3);
                setState(4);
                applyPlaying();
            }
        }
    }

    @Override
    public final synchronized long getCurrentPosition() {
        return rendererReady && renderers.length > 0 ? renderers[0].getPosition() : pendingPosition;
    }

    @Override
    public final synchronized long getDuration() {
        return rendererReady && renderers.length > 0 ? renderers[0].getDuration() : -1L;
    }

    @Override
    public final synchronized void sendMessage(MediaRenderer renderer, float volume) {
        renderer.setVolume(volume);
    }

    @Override
    public final synchronized void release() {
        this.released = true;
        releaseRenderers();
        renderers = new MediaRenderer[0];
        state = 1;
    }

    private void releaseRenderers() {
        rendererReady = false;
        for (MediaRenderer renderer : renderers) {
            renderer.release();
        }
        if (loader != null) {
            loader.interrupt();
            loader = null;
        }
    }

    @Override
    public final long getPosition() {
        return getCurrentPosition();
    }

    @Override
    public final synchronized boolean isReady() {
        return state == 4;
    }

    @Override
    public final synchronized int getState() {
        return state;
    }

    @Override
    public final synchronized boolean isEnginePlaying() {
        return playWhenReady && state == 4;
    }
}
