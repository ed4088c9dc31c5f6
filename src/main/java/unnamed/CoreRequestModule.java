package unnamed;

/**
 * The request component's core module: the app's cache, a log, the app's request manager and a
 * client on it.
 */
public final class CoreRequestModule {
}
