package unnamed;

/**
 * A album request, as the registry of the album requests keeps it; its users in the build call
 * none of its members.
 */
public interface AlbumRequest {
}
