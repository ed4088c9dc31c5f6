package unnamed;

/**
 * The cached playlists behind playback, held by {@link PlaybackSources}; its users in the build
 * call none of its members.
 */
public interface CacheRepository {
}
