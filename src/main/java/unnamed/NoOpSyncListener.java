/*
 * Implements every SyncListener callback with an empty body, so it can be passed wherever a
 * SyncListener is required. All sync events then have no effect: count changes, container and
 * media progress, additions, removals and updates. It holds no state, so one instance can serve
 * any number of callers.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class NoOpSyncListener implements SyncListener
{
	@Override
	public final void onCountChanged(int count)
	{
		// unimplemented
	}

	@Override
	public final void onContainerProgress(@NonNull ContainerInfo track, int progress, int max)
	{
		// unimplemented
	}

	@Override
	public final void onMediaChanged(@NonNull MediaInfo track)
	{
		// unimplemented
	}

	@Override
	public final void onMediaProgress(@NonNull MediaInfo track, double progress)
	{
		// unimplemented
	}

	@Override
	public final void onContainerAdded(@NonNull ContainerInfo container)
	{
		// unimplemented
	}

	@Override
	public final void onMediaAdded(@NonNull MediaInfo media)
	{
		// unimplemented
	}

	@Override
	public final void onContainerRemoved(@NonNull ContainerInfo container)
	{
		// unimplemented
	}

	@Override
	public final void onMediaRemoved(@NonNull MediaInfo media)
	{
		// unimplemented
	}

	@Override
	public final void onContainerUpdated(@NonNull ContainerInfo container)
	{
		// unimplemented
	}

	@Override
	public final void onMediaUpdated(@NonNull MediaInfo track)
	{
		// unimplemented
	}
}
