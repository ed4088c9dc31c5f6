package unnamed;

/**
 * Provides the media browser's objects that keep state.
 */
public final class StorageModule {
    final PlaybackState playbackState() {
        return new PlaybackState();
    }
}
