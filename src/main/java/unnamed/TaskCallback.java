package unnamed;

/**
 * Takes the result of a {@link BackgroundTask} that a {@link TaskRunner} ran, on the main thread.
 */
public interface TaskCallback<T> {
    void onSuccess(T result);

    /** The task threw; the result holds the error and how often the task was tried. */
    void onFailure(TaskResult<T> result);
}
