package unnamed;

/**
 * The request component's module of the playlist requests: their registry and manager.
 */
public final class PlaylistRequestModule {
}
