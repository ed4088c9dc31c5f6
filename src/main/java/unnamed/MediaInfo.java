package unnamed;

/**
 * Media item with an identifier on top of its key fields.
 */
public interface MediaInfo extends MediaKey
{
	String getMediaId();

	/** Where the media is read from: its URL, unless the media knows another. */
	default String getUri()
	{
		return getUrl();
	}

	/** The media's title, artist, album and duration, when the media knows them (a key alone does not). */
	default String getTitle()
	{
		return null;
	}

	default String getArtist()
	{
		return null;
	}

	default String getAlbum()
	{
		return null;
	}

	default int getDuration()
	{
		return 0;
	}
}
