/*
 * Drives one PlaybackEngine for a single QueueEntry at a time and maps engine and decode callbacks
 * onto the player's own state codes (see stateName). prepare2 picks a URL for the track: it may
 * wait for a download through mediaSource, use the local or offline URL, or resolve a remote URL
 * with ContentLengthFetcher. prepareUrl then chains CachedDataReader, RoutingDataSource,
 * ExtractorSampleSource and SessionEventSource into the engine. Every state change passes through
 * setPlayerState, which opens or closes the progress session and posts listener notices to a
 * private HandlerThread. Mutable fields such as currentTrack, currentUrl, startPosition,
 * pendingPlay and volume carry requests from public calls over to later callbacks. release ends
 * the engine, the thread and the decode registration.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec.CryptoException;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.FloatRange;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garlemex.core.jukebox.player.DeezerMediaNotAvailableException;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;

import java.util.Random;

public class JukeboxPlayer {
    private static final String TAG = JukeboxPlayer.class.getSimpleName();
    /**
     * Log tag with the player index appended, for example JukeboxPlayer[1].
     */
    private final String logPrefix;

    public interface StateListener {
        /**
         * Gets the old and new state codes together with getDuration's value at the moment the
         * posted notice runs.
         */
        void onStateChanged2(int previousState, int newPlayerState, @NonNull QueueEntry track, int duration);
    }

    public interface TrackListener {
        void onTrackStopped(@NonNull QueueEntry track);

        void onTrackError(@Nullable QueueEntry track, @NonNull Exception e);

        void onTrackBuffering(@NonNull QueueEntry track, float percentage);

        void onBufferPercent(@NonNull QueueEntry track, int currentPosition);
    }

    /**
     * Default listeners that do nothing, so the package-visible listener fields can always be
     * called until they are replaced.
     */
    private static final class NoOpStateListener implements StateListener {
        @Override
        public final void onStateChanged2(int previousState, int newPlayerState, @NonNull QueueEntry track, int duration) {
        }
    }

    private static final class NoOpTrackListener implements JukeboxPlayer.TrackListener {
        @Override
        public final void onTrackStopped(@NonNull QueueEntry track) {
        }

        @Override
        public final void onTrackError(@Nullable QueueEntry track, @NonNull Exception e) {
        }

        @Override
        public final void onTrackBuffering(@NonNull QueueEntry track, float percentage) {
        }

        @Override
        public final void onBufferPercent(@NonNull QueueEntry track, int percent) {
        }
    }

    /**
     * True when assertions are disabled for this class; the null-track AssertionError checks run
     * only when assertions are enabled.
     */
    private static final boolean assertionsOff = !JukeboxPlayer.class.desiredAssertionStatus();

    /**
     * Source of decode callbacks; decodeListener is registered here in the constructor and
     * unregistered in release.
     */
    private final PlaybackListener mediaSource;
    private final AudioEffectControl progressNotifier;
    private final DecodeListener decodeListener;
    private final PlaybackEngine.Listener playerListener;
    private final SessionEventSource.SessionListener rendererListener;

    /**
     * Used by reportError to forward only a sample of errors.
     */
    private final Random random = new Random();

    @NonNull
    private final PlayerOptions options;
    @NonNull
    private final String playerName;
    @NonNull
    StateListener stateListener = new NoOpStateListener();
    @NonNull
    JukeboxPlayer.TrackListener trackListener = new NoOpTrackListener();

    @NonNull
    private final ContentLengthFetcher urlResolver;
    /**
     * Posting state notices through this handler makes listeners run on the playback thread, in
     * the order the changes happened.
     */
    private final HandlerThread playbackThread;
    private final Handler handler;

    @NonNull
    private final PlaybackEngine exoPlayer;

    /**
     * URL last handed to prepareUrl; prepareUrl skips a repeat of it, and prepare2 resets it to
     * null so the next URL always rebuilds the pipeline.
     */
    @Nullable
    private String currentUrl;
    @Nullable
    QueueEntry currentTrack;

    /**
     * Both are rebuilt on each prepareUrl; renderer stays null until the first one, so setVolume
     * can only store the value before that.
     */
    private CachedDataReader trackSource;
    private SessionEventSource renderer;

    // player state, see stateName()
    private int state;

    /**
     * Set by stop and cleared by play and pause; when the engine is ready but not set to play, it
     * decides STOPPED (6) over PAUSED (5).
     */
    private boolean stoppedByUser;
    /**
     * An autoplay request held until prepareUrl runs; resume sets it while the track is still
     * FETCHING.
     */
    private boolean pendingPlay;
    /**
     * Seek target applied once preparation builds the pipeline, and after each finished decode.
     */
    private int startPosition;
    /**
     * Buffering threshold passed to SessionEventSource; starts at 3 and is replaced by each
     * prepare2 call.
     */
    private int bufferSize;

    /**
     * Holds the id from onSession and is passed to openSession and closeSession.
     */
    int bufferedPercent;
    private EventLogger eventLogger;
    /**
     * Last requested volume; prepareUrl applies it again to each new renderer.
     */
    private float volume = 1.0F;

    JukeboxPlayer(@NonNull Context context, @NonNull PlaybackListener mediaSource, int playerIndex, @NonNull AudioEffectControl progressNotifier,
                  @NonNull PlayerOptions options, @NonNull ContentLengthFetcher urlResolver, @NonNull EventLogger eventLogger) {
        // Every decode callback ignores tracks other than currentTrack.
        decodeListener = new DecodeListener() {

            @Override
            public final void onDecodeStarted(@NonNull QueueEntry track) {
                // A decode start for the current track while the engine is not set to play is
                // reported as a media-not-available error.
                if (track.equals(currentTrack) && !exoPlayer.getPlayWhenReady()) {
                    Logger2.error();

                    reportError(new DeezerMediaNotAvailableException("Media id=" + track.getId() + " not available"));
                }
            }

            @Override
            public final void onDecodeFailed(@NonNull QueueEntry track, @NonNull Exception e) {
                if (track.equals(currentTrack) && !exoPlayer.getPlayWhenReady())
                {
                    Logger2.warn();
                    reportError(e);
                }
            }

            @Override
            public final void onDecodeFinished(@NonNull QueueEntry track, @NonNull String url, @NonNull TrackDecoder decoder, long contentLength) {
                // A finished decode reports progress 1.0, prepares the decoded URL, and seeks to
                // startPosition unless the player is already PLAYING.
                if (track.equals(currentTrack))
                {
                    Logger2.debug();

                    setTrackVolume(JukeboxPlayer.this, 1.0F);
                    prepareUrl(url, decoder, contentLength, bufferSize);
                    if (state != 4) {
                        seekInternal(startPosition);
                    }
                }
            }

            @Override
            public final void onDecodeProgress(@NonNull QueueEntry track, @NonNull String url, @NonNull TrackDecoder decoder, long contentLength, float percentDownloaded) {
                // Each progress callback reports the fraction, but prepareUrl returns early on the
                // same URL; with 0.2 then 0.5 on one URL, only the first builds the pipeline.
                if (track.equals(currentTrack))
                {
                    Logger2.verbose();

                    setTrackVolume(JukeboxPlayer.this, percentDownloaded);
                    prepareUrl(url, decoder, contentLength, bufferSize);
                }
            }
        };
        playerListener = new PlaybackEngine.Listener() {
            // engine states: 1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended
            private int exoState = 1;

            @Override
            public final void onPlayerError(@Nullable ExoPlaybackException error) {
                // Null errors are ignored, and every real error sets ERROR (7) before it is
                // reported.
                if (error == null)
                    return;

                Logger2.error();
                setPlayerState(7);
                reportError(error);
            }

            @Override
            public final void onPlayWhenReadyCommitted() {
                boolean playWhenReady = exoPlayer.getPlayWhenReady();
                Logger2.verbose();

                // Reruns the mapping with the new playWhenReady and the cached engine state.
                onPlayerStateChanged(playWhenReady, exoState);
            }

            @MainThread
            public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Logger2.verbose();
                int stateBeforeChange = state;
                exoState = playbackState;
                // Engine 2 maps to PREPARING (3) and engine 3 to BUFFERING (2); ready becomes
                // PLAYING, STOPPED or PAUSED; ended is handled below; other values change nothing.
                switch (playbackState) {
                    case 2: {
                        setPlayerState(3);
                        break;
                    }
                    case 3: {
                        setPlayerState(2);
                        break;
                    }
                    case 4: {
                        Logger2.verbose();
                        if (playWhenReady) {
                            setPlayerState(4);

                        } else {
                            if (stoppedByUser) {
                                setPlayerState(6);
                            } else {
                                setPlayerState(5);
                            }
                        }
                        break;
                    }
                    case 5: {
                        // An end event counts as a finish only when the prior state was not
                        // STOPPED, FETCHING or TRANSIENT and the duration is known. For example,
                        // PLAYING with a duration of 180000 notifies onTrackStopped and then moves
                        // to STOPPED.
                        boolean hasBeenStopped = stateBeforeChange == 6 || stateBeforeChange == 1 || stateBeforeChange == 8;
                        boolean durationIsValid = getDuration() > 0;

                        if (!hasBeenStopped && durationIsValid) {
                            Logger2.verbose();
                            notifyTrackStopped(JukeboxPlayer.this);
                            setPlayerState(6);
                        }
                        break;
                    }
                }
            }
        };
        // Any non-null renderer, decoder, audio-track or DRM error sets ERROR (7) and goes to
        // reportError.
        rendererListener = new SessionEventSource.SessionListener() {
            @Override
            public final void onSession(int sessionId) {
                Logger2.debug();
                // The session is opened at once only when the engine is set to play and a track is
                // loaded; otherwise updateNotification opens it later.
                bufferedPercent = sessionId;
                if (exoPlayer.getPlayWhenReady() && currentTrack != null) {
                    progressNotifier.openSession(bufferedPercent, isPlayable(currentTrack));
                }
            }

            @Override
            public final void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
                Logger2.debug();
            }

            @Override
            public final void onDecoderInitializationError(@Nullable MediaCodecTrackRenderer.DecoderInitializationException e) {
                if (e == null)
                    return;
                Logger2.error();

                setPlayerState(7);
                reportError(e);
            }

            @Override
            public final void onAudioTrackInitializationError(@Nullable AudioTrack.InitializationException e) {
                if (e == null)
                    return;
                Logger2.error();

                setPlayerState(7);
                reportError(e);
            }

            @Override
            public final void onAudioTrackWriteError(@Nullable AudioTrack.WriteException e) {
                if (e == null)
                    return;

                Logger2.error();

                setPlayerState(7);
                reportError(e);
            }

            @Override
            public final void onDrmSessionManagerError(@Nullable CryptoException e) {
                if (e == null)
                    return;

                Logger2.error();

                setPlayerState(7);
                reportError(e);
            }
        };
        this.progressNotifier = progressNotifier;
        this.mediaSource = mediaSource;
        this.options = options;
        this.urlResolver = urlResolver;
        this.eventLogger = eventLogger;

        mediaSource.registerListener(decodeListener);

        exoPlayer = new DefaultPlaybackEngine();
        exoPlayer.addListener(playerListener);

        // User-agent string handed to NetworkDataSource through RoutingDataSource.
        playerName = UserAgentUtil.getUserAgent(context, "TunelyJukebox");
        // The thread must be started before its looper is fetched for the handler.
        playbackThread = HandlerThreadFactory.create("TunelyPlayer");
        playbackThread.start();
        handler = HandlerFactory.create(LooperProvider.getLooper(playbackThread));
        state = 0;
        stoppedByUser = false;
        // Default buffering threshold, used until prepare2 supplies one.
        bufferSize = 3;
        logPrefix = TAG + "[" + playerIndex + "]";

    }

    /**
     * Setting the current state again does nothing, so no duplicate notice is sent. Entering
     * PLAYING with a track opens the progress session; PAUSED, STOPPED or ERROR closes it; other
     * states leave it alone.
     */
    private void setPlayerState(final int newState) {
        Logger2.verbose();

        if (newState == state) {
            return;
        }

        // The previous state is captured before the assignment because the posted runnable runs
        // later and needs the pair.
        final int previousState = state;
        state = newState;

        if (isPlaying() && currentTrack != null) {
            updateNotification(true);
        } else if (newState == 6
                || newState == 5
                || newState == 7) {
            updateNotification(false);
        }

        // The notice runs on the playback thread and reads currentTrack and the duration when it
        // runs, not when it is posted.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                notifyStateChange(JukeboxPlayer.this, previousState, newState);
            }
        });

    }

    /**
     * TextUtils.equals also matches two nulls, so a repeated URL returns at once. Otherwise the
     * player selects engine track 0, goes TRANSIENT, rewinds, and builds a fresh reader and
     * renderer chain.
     */
    private void prepareUrl(@NonNull String url, @Nullable TrackDecoder decoder, long contentLength, int rendererBufferingThreshold) {
        if (TextUtils.equals(url, currentUrl)) {
            return;

        }

        Logger2.debug();

        currentUrl = url;
        exoPlayer.selectTrack(0);
        Logger2.debug();
        bufferSize = rendererBufferingThreshold;
        setPlayerState(8);
        seekInternal(0);
        trackSource = new CachedDataReader(contentLength, decoder, new ReadBuffer());

        ExtractorSampleSource sampleSource;
        try {
            SampleExtractor extractor = new SampleExtractor();
            BufferLoadControl loadControl;

            loadControl = new BufferLoadControl();

            RoutingDataSource routingDataSource = new RoutingDataSource(playerName, trackSource);
            sampleSource = new ExtractorSampleSource(Uri.parse(url), routingDataSource, extractor, loadControl);

            renderer = new SessionEventSource(sampleSource, handler, rendererListener, bufferSize);
            exoPlayer.prepare(new MediaRenderer[]{renderer});

            // Reapplies the stored volume to the renderer just built.
            setVolume(volume);
        } catch (Exception e) {
            Logger2.warn();
            reportError(e);
        }

        seekInternal(startPosition);
        // A deferred autoplay starts here, and getDuration's value is passed to onBufferPercent;
        // the assertion needs a current track.
        if (pendingPlay) {
            play();
            int bufferedPercent = getDuration();
            QueueEntry track = currentTrack;
            if (!assertionsOff && track == null) {
                throw new AssertionError();
            }
            trackListener.onBufferPercent(track, bufferedPercent);

        }
    }

    /**
     * Errors with no current track are dropped. nextDouble() <= 0.05 forwards about 5% to
     * ErrorReporter, but trackListener hears each one.
     */
    private void reportError(@NonNull Exception e) {
        QueueEntry track = currentTrack;
        if (track == null) {
            return;
        }

        // only a sample of the errors is sent to the error reporter
        if (random.nextDouble() <= 0.05)
            ErrorReporter.report(e);
        trackListener.onTrackError(track, e);
    }

    /**
     * The value is stored even with no renderer and is sent to the renderer as an engine message
     * once one exists.
     */
    public final void setVolume(@FloatRange(from = 0.0,to = 1.0) float volume) {
        this.volume = volume;
        if (renderer != null)
            exoPlayer.sendMessage(renderer, volume);

    }

    /**
     * For the same track with a URL already set, only play and seek are adjusted. With autoplay
     * and not playing it seeks and then plays; with autoplay and already playing it calls seekTo;
     * without autoplay it clears playWhenReady without a state change.
     */
    public final void prepare2(@NonNull QueueEntry track, int startPosition, boolean autoplay, int rendererBufferingThreshold) {
        Logger2.debug();

        bufferSize = rendererBufferingThreshold;
        if (track.equals(currentTrack) && currentUrl != null) {
            Logger2.debug();

            if (autoplay) {
                if (!isPlaying()) {
                    seekInternal(startPosition);
                    play();
                } else {
                    seekTo(startPosition);
                }
            } else if (isPlaying()) {
                exoPlayer.setPlayWhenReady(false);
            }
            return;
        }
        Logger2.debug();
        // PREPARING is set before stop, so the rewind inside stop is skipped by seekInternal's
        // PREPARING check.
        setPlayerState(3);
        stop();

        QueueEntry previousTrack = currentTrack;
        currentTrack = track;
        currentUrl = null;

        this.startPosition = startPosition;
        this.pendingPlay = autoplay;

        // Tells mediaSource that the previous track, which may be null, has stopped.
        mediaSource.onTrackStop(previousTrack);

        exoPlayer.setPlayWhenReady(false);
        // The engine is kept from playing until prepareUrl selects track 0 again.
        exoPlayer.selectTrack(-1);

        // Tracks that need a download wait in FETCHING; the decode callbacks later call prepareUrl
        // with the decoded URL.
        if (currentTrack.needsDownload()) {
            setPlayerState(1);
            mediaSource.onTrackPlay(currentTrack);
            return;
        }

        String url;
        // The length stays -1 unless the resolver returns one for a remote track.
        long contentLength = -1;
        if (currentTrack.isLocal()) {
            url = currentTrack.getUrl();
        } else if (currentTrack.isOffline()) {
            try {
                // onTrackEnd runs before the offline URL is read; an IllegalStateException leaves
                // url null, and that is reported below.
                mediaSource.onTrackEnd(currentTrack);
                url = currentTrack.getOfflineUrl();
            } catch (IllegalStateException e) {
                Logger2.warn();
                url = null;
            }
        } else {
            // A null result from the resolver falls back to the track's own URL with an unknown
            // length.
            ContentLengthFetcher.ContentInfo contentInfo = urlResolver.getContentLength(currentTrack.getUrl());
            if (contentInfo == null) {
                url = currentTrack.getUrl();
            } else {
                url = contentInfo.url;
                contentLength = contentInfo.contentLength;
            }
        }

        if (url != null) {
            prepareUrl(url, null, contentLength, bufferSize);
        } else {
            reportError(new IllegalStateException("The track: [ " + track + " ] url was Null and it should not be"));
        }
    }

    /**
     * Stays TRANSIENT until the engine reports its state, and clears stoppedByUser so a
     * ready-but-paused engine later maps to PAUSED.
     */
    public final void play() {
        Logger2.debug();

        setPlayerState(8);
        stoppedByUser = false;
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * Returns at once when no track is loaded.
     */
    public final void updateNotification(boolean playing) {
        if (currentTrack == null)
            return;

        if (playing) {
            progressNotifier.openSession(bufferedPercent, isPlayable(currentTrack));
        } else {
            progressNotifier.closeSession(bufferedPercent);
        }
    }

    /**
     * While FETCHING there is nothing to play yet, so the request waits in pendingPlay until
     * prepareUrl.
     */
    public final void resume() {
        Logger2.debug();

        if (state == 1) {
            Logger2.info();
            pendingPlay = true;
        } else {
            Logger2.info();

            play();
        }
    }

    /**
     * It always cancels a deferred play, but does nothing more when the player is already PAUSED.
     */
    public final void pause() {
        Logger2.debug();
        pendingPlay = false;

        if (state != 5) {
            setPlayerState(8);
            stoppedByUser = false;
            exoPlayer.setPlayWhenReady(false);
        } else {
            Logger2.debug();
        }
    }

    /**
     * Returns true only when the engine was set to play and is now halted. It returns false when
     * the player is already STOPPED or was not playing, though it may still rewind to 0.
     * stoppedByUser makes the next ready event map to STOPPED.
     */
    public final boolean stop() {
        Logger2.debug();
        pendingPlay = false;
        if (state == 6){
            Logger2.debug();
            return false;
        }
        int currentPosition = getPosition();
        boolean isPlaying = this.exoPlayer.getPlayWhenReady();
        Logger2.debug();
        if (currentPosition != 0)
            seekInternal(0);
        if (isPlaying) {
            setPlayerState(8);
            stoppedByUser = true;
            exoPlayer.setPlayWhenReady(false);
            return true;
        }
        return false;
    }

    public final void seekTo(int timeMillis) {
        Logger2.debug();
        seekInternal(timeMillis);
    }

    /**
     * mediaSource is told first; afterwards currentTrack is null, so decode callbacks ignore the
     * track and state notices log an error.
     */
    public final void clearTrack() {
        Logger2.debug();
        mediaSource.onTrackStop(currentTrack);
        stop();
        currentTrack = null;
    }

    /**
     * The engine is released unless the state is 9; the thread is quit only while alive, and then
     * decode callbacks are unregistered.
     */
    public final void release() {
        Logger2.debug();

        if (state != 9) {
            exoPlayer.release();
        } else {
            Logger2.verbose();
        }

        if (playbackThread.isAlive()) {
            playbackThread.quit();
        }
        mediaSource.unregisterListener(decodeListener);
    }

    /**
     * Only state 4 counts as playing; TRANSIENT states after play() do not.
     */
    public final boolean isPlaying() {
        return state == 4;
    }

    /**
     * True for a null track or for a track that is neither present nor the default entry.
     */
    private static boolean isPlayable(@Nullable QueueEntry track) {
        return track == null || (!track.isPresent() && !track.isDefaultEntry());
    }

    /**
     * Clamps to the range from 0 to the duration; with a duration of 200000, a request of 250000
     * gives 200000 and -5 gives 0. An unknown duration (-1) always gives 0. No seek happens while
     * PREPARING.
     */
    private void seekInternal(int positionMillis) {
        long duration = exoPlayer.getDuration();
        long startPosition;
        if (duration == -1L) {
            startPosition = 0;
        } else {
            startPosition = Math.min(Math.max(0, positionMillis), duration);
        }

        if (state == 3) {
            return;
        }
        Logger2.debug();
        setPlayerState(8);
        exoPlayer.seekTo(startPosition);
    }

    public final int getPosition() {
        return (int) exoPlayer.getCurrentPosition();
    }

    /**
     * An unknown duration (-1) is reported as 0, which the end-of-track check treats as not valid.
     */
    public final int getDuration() {
        final long duration = exoPlayer.getDuration();
        return duration == -1L ? 0 : (int) duration;
    }

    /**
     * Names for the player's state codes; any other value gives "???".
     */
    public static String stateName(int playerState) {
        switch (playerState) {
            case 0:
                return "DEFAULT";
            case 1:
                return "FETCHING";
            case 2:
                return "BUFFERING";
            case 3:
                return "PREPARING";
            case 4:
                return "PLAYING";
            case 5:
                return "PAUSED";
            case 6:
                return "STOPPED";
            case 7:
                return "ERROR";
            case 8:
                return "TRANSIENT";
            default:
                return "???";
        }
    }

    /**
     * Names for the engine state codes; unknown codes include the number.
     */
    static String exoStateName(int exoState) {
        switch (exoState) {
            case 1: return "Exo.Idle";
            case 2: return "Exo.Preparing";
            case 3: return "Exo.Buffering";
            case 4: return "Exo.Ready";
            case 5: return "Exo.Ended";
            default: return "Exo.Unknown:" + String.valueOf(exoState);
        }
    }

    /**
     * Forwards the progress fraction to onTrackBuffering; the current track must be set.
     */
    static void setTrackVolume(JukeboxPlayer player, float percentDownloaded) {
        QueueEntry track = player.currentTrack;
        if (!assertionsOff && track == null) {
            throw new AssertionError();
        }
        player.trackListener.onTrackBuffering(track, percentDownloaded);
    }

    /**
     * Runs on the playback thread; with no current track it logs an error and drops the notice.
     */
    static void notifyStateChange(JukeboxPlayer player, int previousState, int newPlayerState) {
        QueueEntry track = player.currentTrack;
        if (track == null) {
            Logger2.error();
            return;
        }
        player.stateListener.onStateChanged2(previousState, newPlayerState, track, player.getDuration());
    }

    static void notifyTrackStopped(JukeboxPlayer player) {
        QueueEntry track = player.currentTrack;
        if (track != null)
            player.trackListener.onTrackStopped(track);
    }
}
