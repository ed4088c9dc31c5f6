/*
 * Attaches a fixed download status and progress to any MediaInfo so that it can be used as
 * DownloadableMediaInfo, with every MediaKey and MediaInfo getter forwarding to the wrapped media.
 * Equality and hashing use only the wrapped media and the status, ignoring progress. toString
 * shows the media's artist and album together with the status.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class SyncableMediaInfoWrapper implements DownloadableMediaInfo
{
	@NonNull private final MediaInfo media;

	@NonNull private final DownloadStatus status;

	/**
	 * Returned exactly as passed in, with no range check or scaling here.
	 */
	@NonNull private final double progress;

	public SyncableMediaInfoWrapper(@NonNull MediaInfo media, @NonNull DownloadStatus status, double progress)
	{
		this.media = media;
		this.status = status;
		this.progress = progress;
	}

	@Override
	@NonNull
	public final DownloadStatus getDownloadStatus()
	{
		return status;
	}

	/**
	 * Title, artist, album and duration come from the wrapped media rather than from the interface
	 * defaults, which return null or 0.
	 */
	@Override
	public final String getTitle()
	{
		return media.getTitle();
	}

	@Override
	public final String getArtist()
	{
		return media.getArtist();
	}

	@Override
	public final String getAlbum()
	{
		return media.getAlbum();
	}

	@Override
	public final int getDuration()
	{
		return media.getDuration();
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

		final SyncableMediaInfoWrapper that = (SyncableMediaInfoWrapper) o;
		return media.equals(that.media) && status == that.status;

	}

	@Override
	public final String getUri()
	{
		// Forwards to the media's own getUri rather than the interface default, so a wrapped media
		// that reads from somewhere other than its URL keeps that location.
		return media.getUri();
	}

	@Override
	public final double getDownloadProgress()
	{
		return progress;
	}

	@Override
	public final String getMediaId()
	{
		return this.media.getMediaId();
	}

	@Override
	public final String getId()
	{
		return media.getId();
	}

	@Override
	public final String getType()
	{
		return media.getType();
	}

	@Override
	public final int getQuality()
	{
		return media.getQuality();
	}

	@Override
	public final String getUrl()
	{
		return media.getUrl();
	}

	@Override
	public final String getUserId()
	{
		return media.getUserId();
	}

	@Override
	public final int hashCode()
	{
		int result = media.hashCode();
		result = (31 * result) + status.hashCode();
		return result;
	}

	@Override
	public final String toString()
	{
		return "SyncableMediaInfoWrapper{" +
				"mMedia=" + media.getArtist() + "/" + media.getAlbum() +
				", mStatus=" + status +
				'}';
	}
}
