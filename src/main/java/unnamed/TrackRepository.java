package unnamed;

/**
 * Where the tracks to play come from, held by {@link PlaybackSources}; its users in the build call
 * none of its members.
 */
public interface TrackRepository {
}
