/*
 * Lifecycle events on which LifecycleUntilTransformer can end a stream.
 */
package unnamed;

public enum LifecycleEvent {
    CREATE,
    DESTROY,
    RESUME,
    PAUSE,
    START,
    STOP,
    ATTACH,
    DETACH;
}
