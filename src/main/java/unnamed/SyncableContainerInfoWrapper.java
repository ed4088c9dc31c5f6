/*
 * Attaches a fixed sync status and a progress fraction to any ContainerInfo and forwards every
 * container getter to it. Equality and hashing use only the wrapped container and the status, so
 * two wrappers that differ only in progress are equal. toString shows the container's id and name
 * together with the status.
 */
package unnamed;

import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import java.util.List;

public final class SyncableContainerInfoWrapper implements SyncableContainerInfo
{
	@NonNull private final ContainerInfo container;

	@NonNull private final SyncStatus status;
	/**
	 * A fraction from 0 to 1, stored as given and scaled to a percentage only when read.
	 */
	@FloatRange(from = 0, to = 1) private final float progress;

	public SyncableContainerInfoWrapper(@NonNull ContainerInfo item, @NonNull SyncStatus state, @FloatRange(from = 0, to = 1) float progress)
	{
		this.container = item;
		this.status = state;
		this.progress = progress;
	}

	@Override
	@NonNull
	public final SyncStatus getSyncStatus()
	{
		return status;
	}

	@Override
	public final int getProgress()
	{
		// Truncates to a whole percent: 0.456 gives 45.6, which is returned as 45, and 1 gives
		// 100.
		return (int) (progress * 100F);
	}

	@Override
	public final int getSyncCount()
	{
		// Only a wrapped SyncableContainerInfo has a count to report; any other container gives 0.
		return (container instanceof SyncableContainerInfo) ? ((SyncableContainerInfo) container).getSyncCount() : 0;
	}

	@Override
	public final String getContainerId()
	{
		return container.getContainerId();
	}

	@Override
	public final String getContainerName()
	{
		return container.getContainerName();
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		SyncableContainerInfoWrapper that = (SyncableContainerInfoWrapper) o;
		return container.equals(that.container) && status == that.status;
	}

	@Override
	public final List<MediaInfo> getMedia()
	{
		return this.container.getMedia();
	}

	@Override
	public final String getContainerDescription()
	{
		return this.container.getContainerDescription();
	}

	@Override
	public final String getContainerImageUrl()
	{
		return this.container.getContainerImageUrl();
	}

	@Override
	public final int hashCode()
	{
		int result = container.hashCode();
		result = (31 * result) + status.hashCode();
		return result;
	}

	@Override
	public final boolean isContainerAvailable()
	{
		return this.container.isContainerAvailable();
	}

	@Override
	public final String toString()
	{
		return "SyncableContainerInfoWrapper{" +
				"mContainer=" + this.container.getContainerId() + "/" + this.container.getContainerName() +
				", mStatus=" + status +
				'}';
	}
}
