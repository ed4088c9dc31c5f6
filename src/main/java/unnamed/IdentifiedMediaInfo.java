/*
 * Pairs a MediaKey with a separate media id string. Type, id, user id, quality and URL all come
 * from the key, while getMediaId returns the paired id.
 */
package unnamed;

public final class IdentifiedMediaInfo implements MediaInfo
{
	private final MediaKey info;

	private final String id;

	public IdentifiedMediaInfo(MediaKey info, String id)
	{
		this.info = info;
		this.id = id;
	}

	@Override
	public final String getType()
	{
		return info.getType();
	}

	@Override
	public final String getId()
	{
		return info.getId();
	}

	@Override
	public final String getUserId()
	{
		return info.getUserId();
	}

	@Override
	public final int getQuality()
	{
		return info.getQuality();
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof IdentifiedMediaInfo)) return false;

		final IdentifiedMediaInfo other = (IdentifiedMediaInfo) o;
		// Compares the key's id, user id and quality plus the paired id; type and URL are not
		// compared, and & evaluates all four terms.
		return (other.getId().equals(this.getId())) &
				(other.getUserId().equals(this.getUserId())) &
				(other.getQuality() == this.getQuality()) &
				other.id.equals(this.id);
	}

	@Override
	public final String getUrl()
	{
		return this.info.getUrl();
	}

	@Override
	public final String getMediaId()
	{
		return this.id;
	}

	@Override
	public final int hashCode()
	{
		// Combines the paired id with the key's own hashCode, e.g. 31 * id.hashCode() +
		// info.hashCode(), with a null counting as 0.
		int result = (id != null) ? id.hashCode() : 0;
		result = 31 * result + ((info != null) ? info.hashCode() : 0);
		return result;
	}
}
