package unnamed;

/**
 * The request component's module of the synchro requests: their registry and manager, and the
 * synchro queue, store and tasks.
 */
public final class SynchroRequestModule {
}
