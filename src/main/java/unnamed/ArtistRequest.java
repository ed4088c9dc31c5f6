package unnamed;

/**
 * A artist request, as the registry of the artist requests keeps it; its users in the build call
 * none of its members.
 */
public interface ArtistRequest {
}
