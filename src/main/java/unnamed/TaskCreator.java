package unnamed;

/**
 * Creates the synchro manager's tasks for its task pool.
 */
public final class TaskCreator {
}
