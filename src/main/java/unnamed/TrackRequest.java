package unnamed;

/**
 * A track request, as the registry of the track requests keeps it; its users in the build call
 * none of its members.
 */
public interface TrackRequest {
}
