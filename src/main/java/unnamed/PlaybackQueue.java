/*
 * Operations a playback queue offers: its size and emptiness, where its tracks are read from, bulk
 * insert and remove of rows, moving the position, and loading. It can load either from an item
 * source with a saved snapshot or from a play request.
 */
package unnamed;

import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface PlaybackQueue {

	int size();

	@NonNull
	AudioQueueUris getCursor();

	/** Where the queue's tracks are read from. */
	@NonNull
	ProviderUri getContentSource();

	int insertAll(@NonNull ContentValues... values);

	int removeAll(@NonNull String... selectionArgs);

	@Nullable
	String findName(@NonNull String prefix);


	void clear();
	void next();
	void previous();

	int getCount();

	boolean isEmpty();

	boolean isPlaying();

	void setIndex(int from);

	/**
	 * Loads from an item source, restoring the given snapshot. The track may be null.
	 */
	boolean load(ItemSource<ContentItem> itemSource, @Nullable PlayableItem track, @NonNull QueueSnapshot position, @NonNull Clock clock);

	/**
	 * Loads from a play request, starting at the given track.
	 */
	boolean load(@NonNull PlayRequest playRequest, @NonNull PlayableItem track, @NonNull Clock clock);

	int getPosition();

	long getDuration();


}
