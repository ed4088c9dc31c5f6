package unnamed;

/**
 * Media item with an identifier on top of its key fields.
 */
public interface MediaInfo extends MediaKey
{
	String getMediaId();
}
