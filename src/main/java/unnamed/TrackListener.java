package unnamed;

import android.support.annotation.NonNull;

/**
 * The instructions associated with track playback state.
 */
public interface TrackListener {
    /**
     * Notifies that the current track has changed
     *
     * @param newTrack The new track.
     */
    void onTrackChanged(ContentItem newTrack);

    /**
     * Notifies that the playback has finished.
     */
    void onFinished();

    /**
     * manualTrigger tells user-started events from automatic ones.
     */
    void onTrackEvent(@NonNull ItemSource<ContentItem> itemSource, @NonNull PlayableItem playableItem, @NonNull QueueSnapshot queueSnapshot, boolean manualTrigger);
}
