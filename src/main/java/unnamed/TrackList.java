/*
 * A serializable list of queue entries with a current position, the entry at it and the next
 * entry, which may be null.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public interface TrackList<T extends QueueEntry> extends Serializable {

	int getPosition();

	void setPosition(int position);

	T getCurrent();

	@Nullable
	T getNext();

	int getSize();

	boolean isRepeating();

	List<T> getItems();

}
