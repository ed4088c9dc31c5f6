package unnamed;

import android.support.annotation.NonNull;

/**
 * Receives track events along with their source and queue snapshot.
 */
public interface TrackListener {
	/**
	 * manualTrigger tells user-started events from automatic ones.
	 */
	void onTrackEvent(@NonNull ItemSource<ContentItem> itemSource, @NonNull PlayableItem playableItem, @NonNull QueueSnapshot queueSnapshot, boolean manualTrigger);
}
