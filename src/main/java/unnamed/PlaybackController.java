/*
 * Base for Player implementations that holds the shared playback state (current track, playlist
 * state, metadata, PlaybackStateCompat and a PlaybackError config) and publishes its changes on
 * the EventBusPoster. State updates become sticky PlaybackEvents carrying numeric codes, each
 * followed by a post of the current PlaybackStateCompat. Work goes to a handler on the
 * LooperThread's looper or on the main looper, and a third handler for UI callbacks comes from the
 * abstract createHandler. Playlist ids queued through enqueueLoad or enqueueAction flow through a
 * relay that fetches their tracks and then loads or appends them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.Callable;

public abstract class PlaybackController implements Player {
    static final String TAG = PlaybackController.class.getSimpleName();

    final PlaybackSources repository;
    /**
     * Carries (playlist id, action code) pairs into actionObservable; code 1 later loads the
     * fetched tracks and code 2 appends them.
     */
    final EventRelay<Pair<String, Integer>> pendingRelay = EventRelay.create();

    @NonNull
    public final EventBusPoster dispatcher;

    @NonNull
    protected final Handler uiHandler;

    /**
     * Runs posted work on the LooperThread's looper; destroy empties its queue before quitting
     * that thread.
     */
    private final Handler playerHandler;
    private final Handler mainHandler;
    private final LooperThread threadConfig;

    @NonNull
    private final PlayerSettings settings;

    @Nullable
    public QueueEntry currentTrack;

    private boolean playbackActive;

    /**
     * Shared by enqueueLoad and enqueueAction and subscribed lazily, then subscribed again
     * whenever RxUtils.isSubscribed reports false, so one actionSubscriber consumes the relay.
     */
    private StreamSubscription subscription;

    @Nullable
    private PlayableItem playlistState;

    @Nullable
    private MediaMetadataCompat metadata;

    @Nullable
    private PlaybackStateCompat playbackState;

    /**
     * Starts as a fresh PlaybackError, so getQueueConfig never returns null.
     */
    @NonNull
    private PlaybackError queueConfig = new PlaybackError();

    /**
     * Set only through setReady and cleared in destroy.
     */
    boolean isPrepared;

    protected PlaybackController(
            @NonNull EventBusPoster dispatcher,
            @NonNull LooperThread threadConfig,
            @NonNull PlaybackSources repository,
            @NonNull PlayerSettings settings) {
        this.threadConfig = threadConfig;
        this.playerHandler = LooperThread.createHandler(this.threadConfig.getLooper());
        this.mainHandler = LooperThread.createHandler(Looper.getMainLooper());
        // UI callbacks go to the main looper for a daemon thread config and otherwise share the
        // player looper. Because createHandler is abstract and is called here, a subclass builds
        // this handler before its own fields are initialised.
        uiHandler = createHandler(
                this.threadConfig.daemon ? Looper.getMainLooper()
                        : this.threadConfig.getLooper());
        this.dispatcher = dispatcher;
        this.repository = repository;
        this.settings = settings;
    }

    /**
     * Stores the new state but broadcasts only when it is non-null, not UNKNOWN_ITEM and not
     * isSameAs the previous one. Repeated setCurrentTrack calls within one playlist therefore send
     * a single event, and clearing to null is silent.
     */
    private void setPlaylistState(@Nullable PlayableItem state) {
        PlayableItem previous = this.playlistState;
        this.playlistState = state;

        if (this.playlistState != null
                && this.playlistState != PlayableItem.UNKNOWN_ITEM
                && !this.playlistState.isSameAs(previous)) {
            dispatchPlaylistState();
        }
    }

    /* Returns the state associated for current playback */
    @NonNull
    protected final PlaybackStateCompat getPlaybackState() {
        return playbackState != null ? playbackState : PlaybackStateMapper.EMPTY_STATE;
    }

    /* Abstract methods */
    @NonNull
    public abstract Handler createHandler(@NonNull Looper looper);

    /* Important update methods */
    protected final void setMetadata(@Nullable MediaMetadataCompat metadata, boolean notify) {
        this.metadata = metadata;
        if (notify) {
            dispatchMetadata();
        }
    }

    /**
     * Maps a state to a sticky PlaybackEvent code: null or stopped gives 6 through dispatchPaused,
     * paused 5, buffering 3, skipping to next 8, and playing 4. Skipping to a queue item posts a
     * player update instead, and other states post no event. Except for the null case, which
     * returns early, every path then posts getPlaybackState(), which falls back to EMPTY_STATE.
     */
    protected final void onPlaybackStateChanged(@Nullable PlaybackStateCompat state) {
        if (state == null) {
            dispatchPaused();
            return;
        }

        switch (state.getState()) {
            case PlaybackStateCompat.STATE_STOPPED:
                dispatchPaused();
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                AppLog.logTrace();
                this.dispatcher.postSticky(this, PlaybackEvent.create(5, getCurrentTrack()));
                break;
            case PlaybackStateCompat.STATE_PLAYING: {
                QueueEntry track = getCurrentTrack();
                assert track != null;
                AppLog.logTrace();
                QueueEntry listTrack = getTrackList().getCurrent();
                PlaybackEvent event = PlaybackEvent.create(4, track);
                // The track list's current entry rides along as queueTrack, next to the
                // controller's own current track.
                event.queueTrack = listTrack;
                this.dispatcher.postSticky(this, event);
                // Shows the track's details when the debug flag is on
                if (BuildFlags.showDebugInfo && track != null) {
                    // Any failure while building the debug text is swallowed; the playing event
                    // has already been posted at this point.
                    try {
                        StringBuilder builder = new StringBuilder();
                        builder.append("Track #");
                        builder.append(track.getTrackId());
                        builder.append("\n");
                        builder.append(Bitrates.toKbps(track.getBitrate()));
                        builder.append("kbps\n");
                        builder.append(track.getDuration());
                        builder.append("ms\n");
                        DebugToast.show(builder.toString(), true);
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case PlaybackStateCompat.STATE_BUFFERING:
                AppLog.logTrace();
                this.dispatcher.postSticky(this, PlaybackEvent.create(3, getCurrentTrack()));
                break;
            case PlaybackStateCompat.STATE_SKIPPING_TO_NEXT:
                AppLog.logTrace();
                this.dispatcher.postSticky(this, PlaybackEvent.create(8, getCurrentTrack()));
                break;
            case PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM:
                dispatchPlaybackUpdate();
                break;
            default:
                break;
        }
        this.dispatcher.post(this,
                getPlaybackState());
    }

    /**
     * The state is always stored, but only with notify does onPlaybackStateChanged run, so reset
     * and destroy clear it without posting events.
     */
    public void updatePlaybackState(@Nullable PlaybackStateCompat state, boolean notify) {
        new StringBuilder("New Playback State = ").append(state);
        AppLog.logTrace();
        this.playbackState = state;
        if (notify) {
            onPlaybackStateChanged(playbackState);
        }
    }

    public int getBufferCount() {
        AppLog.logUnsupported();
        return 0;
    }

    /**
     * All three overloads funnel into loadItem(request, title, play); this one passes no title and
     * does not start playback.
     */
    @Override
    public final void loadItem(PlayRequest request) {
        loadItem(request, null, false);
    }

    public final void loadItemWithTitle(PlayRequest request, String title) {
        loadItem(request, title, false);
    }

    public final void loadItemAndPlay(PlayRequest request, boolean play) {
        loadItem(request, null, play);
    }

    /**
     * Compares by track id with TextUtils.equals, so two null ids count as a match. currentTrack
     * is read once into a local so both checks see the same object.
     */
    public boolean isCurrentTrack(@Nullable ContentItem item) {
        QueueEntry track = currentTrack;
        return item != null
                && track != null
                && TextUtils.equals(item.getTrackId(), track.getTrackId());
    }

    /**
     * Derives the playlist state from the new track; a null track gives UNKNOWN_ITEM, which
     * setPlaylistState stores without broadcasting.
     */
    public void setCurrentTrack(@Nullable QueueEntry track) {
        this.currentTrack = track;
        setPlaylistState(getTrackPlaylistState());
    }

    protected void setQueueConfig(@NonNull PlaybackError config) {
        this.queueConfig = config;
    }

    /* Loading playlist and list management */
    public final void loadPlaylist(@NonNull final String playlistId,
                                   @NonNull final JukeboxTrack track,
                                   final QueueSnapshot snapshot) {
        // Loads the playlist from the repository cache and maps it to a TrackLoadResult. On error
        // it continues with EmptyResult.EMPTY, so startPlaylist is still called with that result.
        repository.cache.load(LicenceFactory.create(), playlistId)
                .map(TransformerFunction.of(new TrackLoadTransformer()))
                .onErrorResumeNext(ObservableHooks.just(EmptyResult.EMPTY))
                .subscribe(new ValueConsumer<TrackLoadResult>() {
                    @Override
                    public void accept(final TrackLoadResult result) {
                        startPlaylist(result.getTracks(), track, snapshot);
                    }
                });
    }

    /**
     * The item at position is chosen here, but startPlaybackFrom passes index 0 to startPlayback,
     * so the item rather than the index marks the start. position must be within range, or
     * List.get throws IndexOutOfBoundsException.
     */
    public void playAt(List<? extends ContentItem> items, int position, PlayableItem state) {
        startPlaybackFrom(items, items.get(position), state, true);
    }

    public abstract void startPlayback(List<? extends ContentItem> items, ContentItem item, int position,
                                       PlayableItem state, boolean play);

    @Override
    public final void startPlaybackFrom(List<? extends ContentItem> items,
                                        ContentItem item,
                                        PlayableItem state,
                                        boolean play) {
        this.startPlayback(items, item, 0, state, play);
    }

    public void loadTracks(List<? extends ContentItem> items, PlayableItem state) {
        loadQueue(items, state, false);
    }

    @Override
    public void loadTrackListAt(@NonNull List<? extends ContentItem> items,
                         @NonNull PlayableItem state) {
        loadQueueAt(items, state, -2);
    }

    /**
     * Subscribes actionSubscriber before pushing the pair, so the consumer is in place when the
     * request is emitted. Code 1 later hands the fetched tracks to loadTracks, which loads them
     * without starting playback; enqueueAction below differs only in pushing code 2 for
     * appendTracks.
     */
    public void enqueueLoad(@NonNull String playlistId) {
        if (!RxUtils.isSubscribed(subscription)) {
            subscription = actionObservable.subscribe(actionSubscriber);
        }
        pendingRelay.accept(Pair.create(playlistId, 1));
    }

    public void enqueueAction(@NonNull String playlistId) {
        if (!RxUtils.isSubscribed(subscription)) {
            subscription = actionObservable.subscribe(actionSubscriber);
        }
        pendingRelay.accept(Pair.create(playlistId, 2));
    }

    /**
     * Deferred so the chain over pendingRelay is built on subscription. repository is assigned in
     * the constructor body after this initializer runs, which is fine because it is only read
     * inside apply when a request arrives.
     */
    private final EventStream<PendingAction> actionObservable = EventStream.defer(
            new Callable<EventStream<PendingAction>>() {
                @Override
                public EventStream<PendingAction> call() {
                    return pendingRelay.flatMap(
                            new ValueFunction<Pair<String, Integer>, EventSource<PendingAction>>() {
                                @Override
                                public EventSource<PendingAction> apply(
                                        final Pair<String, Integer> request) {
                                    // Each id is fetched with loadPlaylistTracks and paired with
                                    // its action code. A failed fetch is logged and replaced by
                                    // EmptyResult.EMPTY, so the shared stream keeps serving later
                                    // requests.
                                    return repository.loadPlaylistTracks(request.first).map(
                                            new ValueFunction<Pair<TrackBatch<Track>, JukeboxTrack>, PendingAction>() {
                                                @Override
                                                public PendingAction apply(Pair<TrackBatch<Track>, JukeboxTrack> trackPair) {
                                                    return new PendingAction(trackPair.first,
                                                            (PlayableItem) trackPair.second,
                                                            request.second);
                                                }
                                            }).toObservable()
                                            .doOnError(
                                                    new ValueConsumer<Throwable>() {
                                                        @Override
                                                        public void accept(Throwable t) {
                                                            AppLog.logException(t);
                                                        }
                                                    })
                                            .onErrorResumeNext(ObservableHooks.just(EmptyResult.EMPTY));
                                }
                            }).filter(new ValuePredicate<PendingAction>() {
                        @Override
                        public boolean test(PendingAction action) {
                            // Drops batches with no tracks, so neither loadTracks nor appendTracks
                            // runs for an empty fetch.
                            return !ListChecks.isEmpty(action.track.getTracks());
                        }
                    });
                }
            });

    private final ActionObserver<PendingAction> actionSubscriber = new ActionObserver<PendingAction>() {
        @Override
        public void onError(Throwable t) {
            AppLog.logException(t);
        }

        @Override
        public void onNext(PendingAction action) {
            // 1 replaces the queue through loadTracks and 2 appends; any other code is only
            // traced.
            switch (action.actionType) {
                case 1:
                    loadTracks(action.track.getTracks(), action.playlistState);
                    return;
                case 2:
                    appendTracks(action.track.getTracks(), action.playlistState);
                    break;
                default:
                    new StringBuilder("Alter playlist unsupported action: ").append(action);
                    AppLog.logTrace();
            }
        }

        @Override
        public void onCompleted() {
        }
    };

    @Override
    public final boolean isPlaybackAvailable() {
        // True if either the engine reports playing or the current track itself reports isPlaying.
        return isEnginePlaying() || isPlayingNow();
    }

    @Override
    @Nullable
    public final QueueEntry getCurrentTrack() {
        return currentTrack;
    }

    @Override
    public final boolean hasNoTrack() {
        return currentTrack == null;
    }

    @Override
    @NonNull
    public final PlayableItem getPlaylistStateInfo() {
        return playlistState != null ? playlistState : PlayableItem.UNKNOWN_ITEM;
    }

    @Override
    @NonNull
    public final PlaybackStateCompat getPlaybackStateCompat() {
        return getPlaybackState();
    }

    @Override
    @NonNull
    public final MediaMetadataCompat getMetadata() {
        return metadata != null ? metadata : MetadataConstants.EMPTY_METADATA;
    }

    /* Getters */
    @Override
    @Nullable
    public QueueEntry getTrack() {
        return currentTrack;
    }

    @Override
    public int getCurrentIndex() {
        return getTrackList().getPosition();
    }

    @Override
    @NonNull
    public PlayableItem getTrackPlaylistState() {
        QueueEntry track = currentTrack;
        return track == null ? PlayableItem.UNKNOWN_ITEM : track.getPlayableItem();
    }

    @Override
    public int getPlaybackStateCode() {
        return PlaybackStateMapper.getStateCode(getPlaybackState());
    }

    @Override
    public ContainerId getQueueSource() {
        // Returns null, not the container of UNKNOWN_ITEM, when no playlist state is set.
        return playlistState == null ? null : playlistState.getTrackContainer();
    }

    /* Commands */
    protected final boolean postToMainHandler(@NonNull Runnable run) {
        // Both helpers return Handler.post's result, which is false once the looper is quitting,
        // so work posted after destroy is dropped.
        return this.mainHandler.post(run);
    }

    protected final boolean postToHandler(@NonNull Runnable runnable) {
        return this.playerHandler.post(runnable);
    }

    public final boolean isPlayingNow() {
        ContentItem track = currentTrack;
        return track != null && track.isPlaying();
    }

    public final boolean isLoadingTrack() {
        ContentItem track = currentTrack;
        return track != null && (track.isPreparing() || track.isBuffering());
    }

    @Override
    public final boolean isPlaybackActive() {
        return this.playbackActive;
    }

    @Override
    public final List<? extends QueueEntry> getPlaylistItems() {
        return getTrackList().getItems();
    }

    @NonNull
    public final PlaybackError getQueueConfig() {
        return this.queueConfig;
    }

    public final void seekBack() {
        // Steps back 30000, clamped at 0: position 12000 seeks to 0, and 45000 seeks to 15000.
        int seekTo = getPosition() - 30000;
        if (seekTo < 0) {
            seekTo = 0;
        }
        seek(seekTo);
    }

    /**
     * Steps forward 30000. When that overshoots, it lands 5000 before the end, but only if the
     * duration exceeds 5000 and the position is still earlier than that point. E.g. with duration
     * 100000: at 50000 it seeks to 80000, at 80000 to 95000, and at 96000 nothing happens.
     */
    public final void seekForward() {
        int position = getPosition();
        int seekTo = position + 30000;
        int duration = getDuration();
        if (seekTo > duration) {
            if (duration > 5000 && position < duration - 5000) {
                seek(duration - 5000);
            }
        } else {
            seek(seekTo);
        }
    }

    @Override
    public final void seekTo(int position, boolean action) {
        seekTo(position, action, "");
    }

    /**
     * Clears the track, state, metadata and playlist state without posting any event. The null
     * track first drops the playlist state to UNKNOWN_ITEM, and the last call then sets it to
     * null.
     */
    @CallSuper
    public void reset() {
        setCurrentTrack((QueueEntry) null);
        updatePlaybackState((PlaybackStateCompat) null, false);
        setMetadata((MediaMetadataCompat) null, false);
        setPlaylistState((PlayableItem) null);
    }

    public final void setReady(boolean ready) {
        this.isPrepared = ready;
    }

    /* Event Dispatchers */
    public void onIndexChanged(int i) {
        AppLog.logUnsupported();
    }

    public final void dispatchSeek(int position) {
        this.dispatcher.updateStatus(this, position);
    }

    public final void dispatchPlaylistState() {
        AppLog.logInfo();
        PlaylistStateEvent event = new PlaylistStateEvent();
        event.state = getPlaylistStateInfo();
        this.dispatcher.postSticky(this, event);
    }

    /**
     * Posts the list's current and next entries together with the controller's track and index in
     * one player event.
     */
    public final void dispatchPlaybackUpdate() {
        this.dispatcher.postPlayerEvent(this,
                getTrackList().getCurrent(),
                getCurrentTrack(),
                getTrackList().getNext(),
                getCurrentIndex(),
                null
        );
    }

    public final void dispatchPrepare() {
        AppLog.logTrace();
        this.dispatcher.post(this,
                QueueListEvent.create(1));
    }

    public final void dispatchPaused() {
        AppLog.logTrace();
        this.dispatcher.postSticky(this,
                PlaybackEvent.create(6, getCurrentTrack()));
    }

    public final void dispatchSeekPosition() {
        int position = getPosition();
        if (position >= 0) {
            this.dispatcher.postSticky(this, new SeekEvent(position));
        }
    }

    public final void dispatchMetadata() {
        AppLog.logTrace();
        this.dispatcher.post(this, getMetadata());
    }

    public final void dispatchStop() {
        this.dispatcher.postStateChanged(this);
    }

    /* Controller functions */

    @CallSuper
    public void clearState() {
        // Unlike reset, this leaves the playback state and metadata untouched.
        setCurrentTrack((QueueEntry) null);
        setPlaylistState((PlayableItem) null);
    }

    /**
     * Cancels the action stream, empties both handler queues, quits the looper thread and
     * unregisters from the bus. The playback state is then nulled silently, while the metadata is
     * cleared with notify, which posts EMPTY_METADATA after the unregister.
     */
    @CallSuper
    public void destroy() {
        RxUtils.unsubscribe(this.subscription);
        this.playerHandler.removeCallbacksAndMessages(null);
        this.threadConfig.thread.quit();
        this.mainHandler.removeCallbacksAndMessages(null);
        this.dispatcher.unregister(this);

        updatePlaybackState(null, false);
        setMetadata((MediaMetadataCompat) null, true);
        this.isPrepared = false;
    }

    protected final void logDebug(String message) {
        ErrorReporter.log(Log.DEBUG, this.getTag(), message);
    }

    public final void setPlaybackActive(boolean active) {
        this.playbackActive = active;
    }

    /**
     * Couples a fetched batch with its playlist state and the code taken from pendingRelay: 1
     * loads, 2 appends.
     */
    static final class PendingAction {
        @NonNull
        final TrackBatch<Track> track;
        @NonNull
        final PlayableItem playlistState;
        final int actionType;

        public PendingAction(
                @NonNull TrackBatch<Track> track,
                @NonNull PlayableItem playlistState,
                int actionType) {
            this.track = track;
            this.playlistState = playlistState;
            this.actionType = actionType;
        }
    }
}
