/*
 * Read-only view of a container: its id, name, description, image URL, availability and media
 * list.
 */
package unnamed;

import java.util.List;

public interface ContainerInfo
{
	// Container metadata

	String getContainerId();

	String getContainerName();

	List<MediaInfo> getMedia();

	String getContainerDescription();

	String getContainerImageUrl();

	boolean isContainerAvailable();
}
