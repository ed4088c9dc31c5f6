package unnamed;

/**
 * The player's module: its providers make the request subcomponent and the play queue.
 */
public final class ComponentModule {
}
