/*
 * A ContainerInfo with a sync status, a progress annotated to lie in 0..100, and a sync count.
 */
package unnamed;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

public interface SyncableContainerInfo extends ContainerInfo
{
	@NonNull SyncStatus getSyncStatus();

	@IntRange(from = 0, to = 100) int getProgress();

	int getSyncCount();

	public enum SyncStatus
	{
		PENDING_SYNC,
		SYNCHRONIZING,
		SYNCHRONIZED,

		PENDING_UNSYNC,
		UNSYNCHRONIZED
	}
}
