/*
 * Callbacks for sync events: a count change, progress on a container out of a maximum or on a
 * media item, and additions, removals and updates of containers and media.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface SyncListener
{
	void onCountChanged(int count);

	void onContainerProgress(@NonNull ContainerInfo item, int progress, int max);

	void onMediaChanged(@NonNull MediaInfo track);

	void onMediaProgress(@NonNull MediaInfo track, double progress);

	void onContainerAdded(@NonNull ContainerInfo container);

	void onMediaAdded(@NonNull MediaInfo media);

	void onContainerRemoved(@NonNull ContainerInfo container);

	void onMediaRemoved(@NonNull MediaInfo media);

	void onContainerUpdated(@NonNull ContainerInfo container);

	void onMediaUpdated(@NonNull MediaInfo track);
}
