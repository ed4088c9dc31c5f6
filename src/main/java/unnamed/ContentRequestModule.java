package unnamed;

/**
 * The request component's module of the content requests: their registry and manager.
 */
public final class ContentRequestModule {
}
