/*
 * Loads a playlist through a shared queue and reports its items as a track event. run stores the
 * listener and calls load. load either registers with the queue and requests the playlist, or,
 * when prefetching with items already present, dispatches at once. The queue calls back
 * onPlaylistLoaded. If the loaded items hold no track, they are cleared and requested one more
 * time before the step gives up. After reset, no later result is dispatched.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.List;

public class QueueStep implements ResponseListener, Step {

    private static final String TAG = QueueStep.class.getSimpleName();
    @NonNull
    public final Playlist playlist;
    @NonNull
    private final PlayableItem source;
    @NonNull
    private final Queue queue;
    @NonNull
    private final Clock scheduler;
    /**
     * Mode copied into each snapshot's mode. It starts at 3 and is overwritten by every load that
     * is not skipped.
     */
    public int position;
    private boolean loading;
    private boolean prefetch;
    private boolean autoPlay;
    /**
     * Set when load is the retry after a trackless result, so a second trackless result ends the
     * attempt.
     */
    private boolean exhausted = false;
    private boolean finished;
    @Nullable
    private TrackListener listener;

    public QueueStep(@NonNull Playlist playlist, @NonNull PlayableItem source, @NonNull Queue queue,
                     @NonNull Clock scheduler) {
        this.playlist = playlist;
        this.source = source;
        this.queue = queue;
        this.scheduler = scheduler;
        this.position = 3;
    }

    @NonNull
    @Override
    public Constraint getConstraint() {
        return new NoOpConstraint();
    }

    @Override
    public void onPlaylistLoaded(@NonNull Playlist playlist) {
        // Callbacks for other playlists are ignored, since the queue can be serving other
        // requests.
        if (!TrackComparator.areEqual(playlist, this.playlist)) {
            return;
        }
        loading = false;
        ItemSource<ContentItem> items = this.playlist.items;

        // An empty item source ends the attempt without reporting anything.
        if (items.isEmpty()) {
            queue.removeListener(this);
            return;
        }

        List<ContentItem> list = items.getItems();
        // The scan below leaves i at the last track, or at -1 if there is none. For items [album,
        // track, album], i ends at 1.
        int i = list.size() - 1;

        // find the last entry that is a track
        for (; i >= 0; --i) {
            if (list.get(i).isTrack()) break;
        }

        boolean hasTrack = i != -1;
        if (!hasTrack) {
            if (exhausted) {
                queue.removeListener(this);
                return;
            }

            // Clearing the items makes the retry load take the request path, because its prefetch
            // check finds them empty. loop true marks this as the last try.
            this.playlist.items = (ItemSource<ContentItem>) new ItemSource(Collections.emptyList());
            load(autoPlay, prefetch, true, position);
        } else {
            // Unregistering before dispatch keeps further queue callbacks from reaching this step.
            queue.removeListener(this);
            dispatchResult();
        }
    }

    @Override
    public void onSourceChanged(@NonNull PlayRequest target) {
        if (!TrackComparator.areEqual(target, this.playlist)) {
            return;
        }
        // A source change for this playlist stops waiting and unregisters without dispatching
        // anything.
        loading = false;
        this.queue.removeListener(this);
    }

    private void dispatchResult() {
        Logger2.trace();
        // Once reset has set finished, results are dropped.
        if (!finished) {
            QueueSnapshot snapshot;
            if (playlist.clearsQueue) {
                snapshot = QueueSnapshot.createCleared();
                // maxCount is 0 when auto-playing and -1 otherwise. A playlist that clears the
                // queue gets a cleared snapshot, and any other gets a default one with position
                // -1.
                snapshot.maxCount = autoPlay ? 0 : -1;
                snapshot.mode = this.position;
            } else {
                snapshot = QueueSnapshot.createDefault();
                snapshot.position = -1;
                snapshot.maxCount = autoPlay ? 0 : -1;
                snapshot.mode = this.position;
            }
            if (listener != null) {
                this.listener.onTrackEvent(playlist.items, source, snapshot, autoPlay);
            }
        }
    }

    @Override
    public void onResult(@NonNull ThemeRadio station) {

    }

    @Override
    public void onResultDetails(@NonNull ThemeRadio station, @NonNull ResultDetails data) {

    }

    @Override
    public void run(@NonNull TrackListener sink, int reason, boolean shouldPlay, int mode) {
        listener = sink;
        // Reason 1 means prefetch. The first attempt passes loop false.
        load(shouldPlay, reason == 1, false, mode);
    }

    @VisibleForTesting
    public void load(boolean shouldPlay, boolean prefetch, boolean loop, int mode) {
        // While a request is outstanding, later calls are dropped along with their mode and flags,
        // though run has already replaced the listener.
        if (loading) {
            return;
        }
        this.position = mode;
        this.exhausted = loop;
        loading = true;
        this.prefetch = prefetch;
        this.autoPlay = shouldPlay;

        // The queue is asked only when not prefetching or when there are no items yet. Otherwise
        // the current items are reported directly.
        if (!prefetch || playlist.items.isEmpty()) {
            queue.addListener((LoadListener) this);
            queue.request(playlist);
        } else {
            loading = false;
            dispatchResult();
        }
    }

    @Override
    public void reset() {
        finished = true;
    }

    @NonNull
    @Override
    public PlayRequest getTarget() {
        return playlist;
    }

}
