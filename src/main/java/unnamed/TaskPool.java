package unnamed;

/**
 * The pool of the synchro manager's tasks of type T, made by its task creator.
 */
public final class TaskPool<T> {
    final TaskCreator taskCreator;

    public TaskPool(TaskCreator taskCreator) {
        this.taskCreator = taskCreator;
    }
}
