package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player's queue: it loads the tracks of a play request into the audio queue provider, follows
 * the queue there (a {@link QueueController} behind the {@link MediaPlaybackManager}) and plays the
 * track that the queue is at through the jukebox's player; next, previous, shuffle and repeat move
 * in the queue. It hears its player: a track played to its end moves the queue on.
 */
public final class QueueManager implements PlaybackController2, PlaybackListener2 {
    @NonNull
    private final Context context;
    @NonNull
    public final AudioQueue queue;
    @NonNull
    public final JukeboxController player;
    @NonNull
    private final MediaPlaybackManager manager;
    @Nullable
    public QueueEntry currentEntry;
    @Nullable
    private Step step;
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The user's rights: the skips that the policy allows. */
    @NonNull
    public final PlayerPolicyHelper policy;
    /** The tracks inserted to play before the queue's next one. */
    @NonNull
    public final TrackQueue trackQueue;
    /** The player service's messenger, which it hands on once bound: the service shows the track that plays and its state. */
    @Nullable
    public Messenger service;
    /** The app's side of the player, which the queue's end stops. */
    @NonNull
    private final PlayerController controller;

    public QueueManager(@NonNull Context context, @NonNull PlaybackListener mediaSource, @NonNull PlayerController controller) {
        this.context = context.getApplicationContext();
        this.controller = controller;
        AudioQueueUris uris = new AudioQueueUris(this.context);
        this.queue = new AudioQueue(this.context, uris);
        this.player = new JukeboxControllerFactory(this.context, false, mediaSource, this).createController();
        // The skip policy keeps its history beside the queue.
        this.policy = new PlayerPolicyHelper(this.context, new TaskRunner(Executors.newSingleThreadExecutor()),
                new HourlyWindowPolicy(), this.queue);
        this.manager = new MediaPlaybackManager(this.context, this.policy, this, new Analytics(this.context, uris), mediaSource,
                new QueueObserver(this.context, this.queue));
        // An inserted track is loaded when its stream's address is known.
        this.trackQueue = new TrackQueue(item -> {
            mediaSource.onTrackEnd(item);
            QueueManager.this.trackQueue.loadingStates.put(item.uniqueId, true);
        });
    }

    /** Loads the tracks that the request plays in place of the queue's (reason 4: a cleared queue); once they are in, the first plays. */
    public final void play(@NonNull PlayRequest request, final boolean shouldPlay) {
        if (this.step != null) {
            this.step.reset();
        }
        this.step = request.resolve(this.context);
        this.step.run(new TrackListener() {
            private boolean first = true;

            @Override
            public void onTrackChanged(ContentItem newTrack) {
                Log2.verbose();
            }

            @Override
            public void onFinished() {
                Log2.verbose();
            }

            /** The first batch replaces the queue and plays from its start; the others are added after it. */
            @Override
            public void onTrackEvent(@NonNull ItemSource<ContentItem> items, @NonNull PlayableItem source, @NonNull QueueSnapshot snapshot, boolean manualTrigger) {
                for (ContentItem item : items.getItems()) {
                    if (item.isFavorite()) {
                        QueueManager.this.favorites.add(item.getId());
                    }
                }
                QueueSnapshot position = this.first ? snapshot : QueueSnapshot.createDefault();
                position.maxCount = this.first ? 0 : -1;
                if (QueueManager.this.queue.load(items, source, position, null)) {
                    final boolean start = this.first;
                    // The queue controller reads the queue on the main thread, as the player's handler did.
                    QueueManager.this.handler.post(() -> refreshQueue(start && shouldPlay, start ? 0 : -1, 0, AudioManager.STREAM_MUSIC, false));
                    this.first = false;
                }
            }
        }, 4, shouldPlay, 3);
    }

    /** The loaded tracks that are the user's favourites, by id: the queue's entries don't tell. */
    public final Set<String> favorites = Collections.synchronizedSet(new HashSet<String>());

    /** The queue's entries, in the order that they play. */
    public final List<QueueTrackEntity> getEntries() {
        List<QueueTrackEntity> entries = new ArrayList<>();
        Cursor cursor = this.context.getContentResolver().query(this.queue.getCursor().tracksUri, null, null, null, "POSITION ASC");
        while (cursor != null && cursor.moveToNext()) {
            entries.add(QueueDao.fromCursor(cursor));
        }
        CursorCloser.closeQuietly(cursor);
        return entries;
    }

    /** Reads the queue again and plays the track at the position (-1: the one that it was at). */
    public final void refreshQueue(boolean startInstantly, int position, int mediaTime, int streamType, boolean keepCurrent) {
        this.manager.updateState(startInstantly, position, mediaTime, streamType, keepCurrent);
    }

    public final void goToTrackAtPosition(int position, boolean startInstantly, @Nullable String source) {
        refreshQueue(startInstantly, position, 0, AudioManager.STREAM_MUSIC, false);
    }

    /** The controller's goToNext steps to the next track of the queue. */
    public final void next() {
        this.manager.goToNext();
    }

    /** The controller's goToPrevious steps back to the previous track. */
    public final void previous() {
        this.manager.goToPrevious();
    }

    /** Shuffles the queue, the track that plays first, or puts it back in its order, on the same track. */
    public final void setShuffle(boolean shuffle) {
        this.queue.setShuffled(shuffle);
        refreshQueue(!this.player.isPaused(), -2, 0, AudioManager.STREAM_MUSIC, false);
    }

    /** 0 stops at the queue's end, 1 repeats the queue, 2 the track. */
    public final void setRepeatMode(int repeatMode) {
        this.queue.setRepeatMode(repeatMode);
    }

    /** The jukebox's player pauses on its pause call, and plays on with resume. */
    public final void setPlaying(boolean playing) {
        if (playing) {
            this.player.resume();
        } else {
            this.player.pause();
        }
    }

    public final void seek(int positionMs) {
        this.player.seekTo(positionMs);
    }

    /** Stops and empties the queue. */
    public final void reset() {
        if (this.step != null) {
            this.step.reset();
        }
        stopPlayback();
        this.currentEntry = null;
        this.queue.clear();
    }

    /* PlaybackController2: what the queue controller asks of the player */

    @Override
    public final void skipToPrevious() {
        // The queue's position changed; the track to play follows in playTrack.
        Log2.verbose();
    }

    /** The queue's end was reached: playback stops, and the app's side of the player with it. */
    @Override
    public final void skipToNext() {
        this.controller.stop();
    }

    @Override
    public final void setAutoPlay(boolean autoPlay) {
        setPlaying(autoPlay);
    }

    @Override
    public final void playTrack(@Nullable QueueEntry from, @NonNull QueueEntry track, @Nullable QueueEntry next,
                                @NonNull PlayOptions options, @NonNull PlaybackOptions playbackOptions) {
        this.currentEntry = track;
        this.player.transitionTo(track, next, options);
    }

    /** The policy refused the move: the time until it is allowed again. */
    @Override
    public final void seekTo(@NonNull Pair<Long, Integer> refusal) {
        new StringBuilder("refused: ").append(refusal.first).append(" / ").append(refusal.second);
        Log2.info();
    }

    /** The jukebox's player stops on its stop call. */
    @Override
    public final void stopPlayback() {
        this.player.stop();
    }

    /* PlaybackListener2: what the jukebox's player tells of its track */

    /**
     * The player service publishes again the track that plays and its state (its message -20), as the jukebox's
     * player plays (its state 4: onTrackPositionChanged), pauses (5: onTrackEnded2) or stops (6: onTrackStarted).
     */
    private void publishState() {
        if (this.service != null) {
            try {
                this.service.send(Message.obtain(null, -20));
            } catch (RemoteException e) {
                ErrorReporter.report(e);
            }
        }
    }

    /** The stats' trigger of a track played to its end. */
    static final int STATS_TRACK_END = 0;

    /** Logs the stats of the track's play (PlayerStatsFactory), up to the progress in seconds, with the app's events. */
    private static void logStats(int trigger, @NonNull QueueEntry track, int progress) {
        RemoteMessage stats = PlayerStatsFactory.createStatsEvent(trigger, track, track.isOffline(), track.isLocal(), progress);
        if (stats == null) {
            return;
        }
        Object media = stats.build();
        try {
            AnalyticsProvider.getTracker().logEvent("play", new JSONObject().put("id", stats.contextId)
                    .put("trigger", stats.eventType).put("title", stats.trackTitle).put("artist", stats.artistName)
                    .put("album", stats.albumName).put("offline", stats.offline).put("cached", stats.cached)
                    .put("position", stats.position)
                    .put("media", media instanceof ContentUrls.ContentUrl ? ((ContentUrls.ContentUrl) media).value : media));
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
    }

    /** The track that plays reached its end: its stats are logged, and an inserted track plays, else the queue moves on as its repeat mode says (the end of the queue stops). */
    @Override
    public final void onTrackPlayingChanged(@NonNull final QueueEntry track, boolean ended) {
        if (ended && track.equals(this.currentEntry)) {
            logStats(STATS_TRACK_END, track, track.getDuration());
            this.handler.post(() -> {
                QueueTrackEntity inserted = this.trackQueue.pending.poll();
                if (inserted == null) {
                    this.manager.autoAdvance(false);
                } else {
                    this.currentEntry = inserted;
                    this.player.transitionTo(inserted, null, new PlayOptions());
                }
            });
        }
    }

    @Override
    public final void onTrackEnded2(@NonNull QueueEntry track) {
        publishState();
    }

    @Override
    public final void onTrackSwitched(@Nullable QueueEntry oldTrack, @NonNull QueueEntry newTrack) {
    }

    @Override
    public final void onVolumeChanged(@NonNull QueueEntry track, float volume) {
    }

    /** The track that plays can't: the queue goes on to the next one (the end of the queue stops). */
    @Override
    public final void onTrackError(@Nullable QueueEntry track, @NonNull Exception e, boolean localTrack) {
        if (track != null && track.equals(this.currentEntry)) {
            this.handler.post(() -> this.manager.notifyError(this.queue.getPosition() + 1, true, e.getMessage()));
        }
    }

    @Override
    public final void onTrackPositionChanged(@NonNull QueueEntry track, int position) {
        publishState();
    }

    @Override
    public final void onPlaybackChanged(boolean playing) {
    }

    @Override
    public final void onTrackProgress(@NonNull QueueEntry track, int position) {
    }

    @Override
    public final void onTrackBuffered(QueueEntry currentTrack, long castId, int percentage) {
    }

    @Override
    public final void onTrackPrepared(@NonNull QueueEntry track) {
    }

    @Override
    public final void onTrackStarted(@NonNull QueueEntry track) {
        publishState();
    }

    @Override
    public final void onTrackPaused(@NonNull QueueEntry track) {
    }

    @Override
    public final void onTrackRemoved(@NonNull QueueEntry track) {
    }
}
