package unnamed;

/**
 * A content request, as the registry of the content requests keeps it; its users in the build call
 * none of its members.
 */
public interface ContentRequest {
}
