package unnamed;

/**
 * The request layer's module of the subcomponent: its providers make the API client and the
 * registries from the objects that the parent component hands on.
 */
public final class ContextModule {
}
