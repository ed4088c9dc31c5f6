package unnamed;

/**
 * The request component's module of the album requests: their registry and manager.
 */
public final class AlbumRequestModule {
}
