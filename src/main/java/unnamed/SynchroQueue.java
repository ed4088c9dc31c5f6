package unnamed;

/**
 * The synchro request manager's queue, one for each request component.
 */
public final class SynchroQueue {
}
