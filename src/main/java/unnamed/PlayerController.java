package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.media.session.PlaybackStateCompat;

import deezer.android.app.DZMidlet;

/**
 * The app's side of the player: the request that it plays and whether it is playing.
 */
public final class PlayerController implements Player, ServiceMessengerCallbacks {
    /** The playing state, as the player reports it. */
    public static final int STATE_PLAYING = 3;

    @Nullable
    private PlayRequest request;
    private int state;

    PlayerController() {
    }

    public static PlayerController getInstance() {
        return DZMidlet.instance.getAppComponent().playerController;
    }

    public final synchronized boolean isPlaying() {
        return this.state == STATE_PLAYING;
    }

    /** Loads the request, and plays it when it asks to start at once: its tracks go into the player's queue. */
    public final synchronized void play(PlayRequest request) {
        this.request = request;
        boolean shouldPlay = !(request instanceof ContextPlayRequest) || ((ContextPlayRequest) request).shouldPlay;
        this.state = shouldPlay ? STATE_PLAYING : STATE_PAUSED;
        getQueueManager().play(request, shouldPlay);
    }

    @Nullable
    private QueueManager queueManager;
    /** Fetches the streams of the queue's tracks, from the addresses of the URL factory that the jukebox hands it. */
    @Nullable
    public DownloadTrackManager downloads;

    /**
     * The player's queue, in the audio queue provider, and the jukebox's player that plays it. The
     * jukebox's service is bound and given the app's URL factory (the streams' addresses).
     */
    public final synchronized QueueManager getQueueManager() {
        if (this.queueManager == null) {
            android.content.Context app = DZMidlet.instance;
            this.downloads = new DownloadTrackManager(app);
            this.queueManager = new QueueManager(app, this.downloads, this);
            this.jukebox = new ServiceMessenger(app, this);
            // The player service's answer to message 3, its media session's token, goes on to the media browser.
            this.jukebox.replyMessenger = new android.os.Messenger(new android.os.Handler(android.os.Looper.getMainLooper(), message -> {
                if (message.what == 4) {
                    android.support.v4.content.LocalBroadcastManager.getInstance(app).sendBroadcast(new android.content.Intent("getMediaSessionToken")
                            .putExtra("media_session_token", (android.os.Parcelable) message.getData().getParcelable("media_session_token")));
                }
                return true;
            }));
            app.bindService(new android.content.Intent(app, com.garlemex.core.jukebox.JukeboxService.class),
                    this.jukebox.serviceConnection, android.content.Context.BIND_AUTO_CREATE);
            android.os.Bundle data = new android.os.Bundle(1);
            data.putParcelable("track_url_factory", new StreamingQualityChooser());
            android.os.Message message = android.os.Message.obtain(null, 2);
            message.setData(data);
            synchronized (this.jukebox.lock) {
                this.jukebox.sink.send(message);
            }
        }
        return this.queueManager;
    }

    /** The app's messenger to the player service. */
    private ServiceMessenger jukebox;

    /** Asks the player service for its media session's token (its message 3), which comes back as the "getMediaSessionToken" broadcast. */
    public final synchronized void requestMediaSessionToken() {
        getQueueManager();
        synchronized (this.jukebox.lock) {
            this.jukebox.sink.send(android.os.Message.obtain(null, 3));
        }
    }

    @Nullable
    public final synchronized PlayRequest getPlayRequest() {
        return this.request;
    }

    /** The player that plays the requests: the app's, which holds the state; a controller made elsewhere (the search page's) hands on to it. */
    public final PlayerController getPlayer() {
        return getInstance();
    }

    public final synchronized int getState() {
        return this.state;
    }

    /** The stopped and paused states, as the player reports them. */
    public static final int STATE_STOPPED = PlaybackStateCompat.STATE_STOPPED;
    public static final int STATE_PAUSED = PlaybackStateCompat.STATE_PAUSED;

    private int repeatMode;
    private boolean shuffle;
    private int queuePosition;

    /** The track of the queue's current entry, kept while the queue is at it: what is done to it (a like) holds. */
    @Nullable
    private Track currentTrack;

    /** The track that the queue is at, as its entry gives it, a favourite as its loaded item was; null when nothing plays. */
    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public final synchronized <T extends Track & QueueEntry> T getCurrentTrack() {
        QueueEntry entry = this.queueManager == null ? null : this.queueManager.currentEntry;
        if (entry == null) {
            return null;
        }
        if (this.currentTrack == null || !this.currentTrack.getId().equals(entry.getId())) {
            this.currentTrack = Track.of(entry);
            this.currentTrack.setFavorite(this.queueManager.favorites.contains(entry.getId()));
        }
        return (T) this.currentTrack;
    }

    /** Plays the request's track at the position; -1, no position, plays nothing. */
    @Override
    public final synchronized void playQueuePosition(int position, boolean fromUser) {
        if (position >= 0 && this.request != null) {
            this.queuePosition = position;
            this.state = STATE_PLAYING;
            getQueueManager().goToTrackAtPosition(position, true, null);
        }
    }

    @Override
    public final void refreshState() {
        // The state is read from this controller each time: there is no copy to refresh.
    }

    @Override
    public final synchronized void setPlaying(boolean playing) {
        if (this.request != null) {
            this.state = playing ? STATE_PLAYING : STATE_PAUSED;
            getQueueManager().setPlaying(playing);
        }
    }

    @Override
    public final synchronized void skipToNext() {
        this.queuePosition++;
        getQueueManager().next();
    }

    @Override
    public final synchronized void skipToPrevious() {
        this.queuePosition = Math.max(0, this.queuePosition - 1);
        getQueueManager().previous();
    }

    @Override
    public final void seek(long position) {
        getQueueManager().seek((int) position);
    }

    @Override
    public final synchronized void stop() {
        this.state = STATE_STOPPED;
        getQueueManager().stopPlayback();
    }

    @Override
    public final synchronized int getRepeatMode() {
        return this.repeatMode;
    }

    @Override
    public final synchronized void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        getQueueManager().setRepeatMode(repeatMode);
    }

    @Override
    public final synchronized void toggleShuffle() {
        setShuffle(!this.shuffle);
    }

    public final synchronized boolean isShuffle() {
        return this.shuffle;
    }

    /** The state's code among the player's events (5 playing). */
    @Override
    public final int getPlaybackState() {
        return PlaybackStateMapper.getStateCode(new PlaybackStateCompat.Builder().setState(getState(), PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f).build());
    }

    /** Plays the tracks from the given one, as a list of the context; start says whether at once. */
    public final void playTracks(java.util.List<? extends Track> tracks, Track track, AudioContext context, boolean start) {
        load(new java.util.ArrayList<Track>(tracks), track, new PlayOptions(start, 0, false, android.media.AudioManager.STREAM_MUSIC), null);
    }

    private final StatusHolder statusHolder = new StatusHolder();

    /** The app's own player: no remote player takes its queue over here. */
    @Override
    public final boolean isActive() {
        return true;
    }

    /** The seek position that the event poster stored last. */
    @Override
    public final int getPosition() {
        return this.statusHolder.getStatus();
    }

    /** The playing track's time, in milliseconds: the position that the player reported last. */
    public final int getCurrentTimeMs() {
        return getPosition();
    }

    @Override
    public final StatusHolder getStatusHolder() {
        return this.statusHolder;
    }

    /** A video page plays its own sound: the player pauses. */
    public final void onVideoPageOpened() {
        pause();
    }

    @Override
    public final void pause() {
        setPlaying(false);
    }

    @Override
    public final void resume() {
        setPlaying(true);
    }

    private java.util.List<Track> queue = new java.util.ArrayList<>();
    private PlayOptions playOptions = new PlayOptions();
    @Nullable
    private PlayableItem source;

    @Override
    public final synchronized java.util.List<Track> getQueue() {
        return this.queue;
    }

    @Override
    public final synchronized int getCurrentIndex() {
        return this.queuePosition;
    }

    @Nullable
    @Override
    public final synchronized PlayableItem getCurrentSource() {
        return this.source;
    }

    @Override
    public final synchronized PlayOptions getPlayOptions() {
        return this.playOptions;
    }

    @Override
    public final synchronized boolean getShuffle() {
        return this.shuffle;
    }

    @Override
    public final synchronized void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
        getQueueManager().setShuffle(shuffle);
    }

    /** Forgets what was played: no request, no queue, stopped. */
    public final synchronized void reset() {
        this.request = null;
        this.queue = new java.util.ArrayList<>();
        this.queuePosition = 0;
        this.source = null;
        this.state = STATE_STOPPED;
    }

    /** The jukebox's queue plays the tracks from the given one on, as a request that carries them (QueueRefillAction's). */
    @Override
    public final synchronized void load(java.util.List<Track> queue, Track track, PlayOptions options, @Nullable PlayableItem source) {
        this.queue = new java.util.ArrayList<>(queue);
        this.queuePosition = Math.max(0, this.queue.indexOf(track));
        this.source = source;
        ContextPlayRequest request = new ContextPlayRequest(track.getId(), source == null ? PlayableItem.ContextType.SEARCH : source.getListenContext(),
                PlayableItem.ContainerType.TrackList, null, options.startInstantly, false);
        request.items = new ItemSource<Track>(new java.util.ArrayList<>(this.queue.subList(this.queuePosition, this.queue.size())));
        start(request, options);
    }

    /** The track that the queue plays: the loaded tracks' own when it is one of them, else the queue's entry; the given track until the queue has one. */
    @Nullable
    @Override
    public final synchronized ContentItem getCurrentItem() {
        QueueEntry entry = this.queueManager == null ? null : this.queueManager.currentEntry;
        for (Track track : this.queue) {
            if (entry != null && track.getId().equals(entry.getId())) {
                return track;
            }
        }
        return entry != null || this.queuePosition >= this.queue.size() ? entry : this.queue.get(this.queuePosition);
    }

    @Override
    public final synchronized void load(PlayRequest request, PlayOptions options) {
        ItemSource<Track> items = request instanceof ContextPlayRequest ? ((ContextPlayRequest) request).items : null;
        this.queue = items == null ? new java.util.ArrayList<Track>() : new java.util.ArrayList<>(items.getItems());
        this.queuePosition = 0;
        start(request, options);
    }

    @Override
    public final synchronized boolean isMod() {
        return this.source != null && this.source.getListenType() == PlayableItem.ListenType.MOD;
    }

    /** The request plays through the player's queue; the options say whether at once. */
    private void start(PlayRequest request, PlayOptions options) {
        this.request = request;
        this.playOptions = options;
        this.state = options.startInstantly ? STATE_PLAYING : STATE_PAUSED;
        getQueueManager().play(request, options.startInstantly);
    }

    private final android.os.Handler sleepTimer = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable sleep = new Runnable() {
        @Override
        public void run() {
            stop();
            cancelSleepTimer();
        }
    };
    private long sleepTimerDuration;
    private int crossFadeDuration;

    /** The time, in milliseconds, after which the sleep timer stops playback once started. */
    public final synchronized void setSleepTimerDuration(long duration) {
        this.sleepTimerDuration = duration;
    }

    /** The sleep timer's duration while it runs, else 0. */
    public final synchronized long getSleepTimerDuration() {
        return this.sleepTimerDuration;
    }

    /** Stops playback when the duration set has passed. */
    public final void startSleepTimer() {
        this.sleepTimer.removeCallbacks(this.sleep);
        this.sleepTimer.postDelayed(this.sleep, getSleepTimerDuration());
    }

    public final void cancelSleepTimer() {
        this.sleepTimer.removeCallbacks(this.sleep);
        setSleepTimerDuration(0L);
    }

    /** The time, in milliseconds, that a track fades into the next one; 0 for none. */
    public final synchronized void setCrossFadeDuration(int duration) {
        this.crossFadeDuration = duration;
    }

    public final synchronized int getCrossFadeDuration() {
        return this.crossFadeDuration;
    }
}
