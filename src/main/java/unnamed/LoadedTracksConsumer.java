package unnamed;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Sets autoplay and mode on the snapshot, then sends the tracks to the listener.
 */
final class LoadedTracksConsumer implements Consumer<List<ContentItem>> {

    final TrackLoader this$0;
    final QueueSnapshot val$snapshot;
    final boolean val$autoPlay;
    final int val$position;
    final TrackListener val$listener;

    @Override
    public final void accept(List<ContentItem> tracks) {
        QueueSnapshot snapshot = val$snapshot;
        // 0 means autoplay, -1 means none, the same as the other steps.
        snapshot.maxCount = val$autoPlay ? 0 : -1;
        snapshot.mode = val$position;
        val$listener.onTrackEvent(new ItemSource(tracks), this$0.source.getTrack(), val$snapshot, val$autoPlay);
    }

    LoadedTracksConsumer(TrackLoader trackloader, QueueSnapshot queuesnapshot, boolean flag, int i,
                  TrackListener tracklistener) {
        this$0 = trackloader;
        val$snapshot = queuesnapshot;
        val$autoPlay = flag;
        val$position = i;
        val$listener = tracklistener;
    }
}
