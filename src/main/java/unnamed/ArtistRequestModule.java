package unnamed;

/**
 * The request component's module of the artist requests: their registry and manager.
 */
public final class ArtistRequestModule {
}
