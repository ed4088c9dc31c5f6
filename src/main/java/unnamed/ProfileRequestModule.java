package unnamed;

/**
 * The request component's module of the profile requests: their registry and manager.
 */
public final class ProfileRequestModule {
}
