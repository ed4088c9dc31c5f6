package unnamed;

/**
 * The request component's module of the track requests: their registry and manager.
 */
public final class TrackRequestModule {
}
