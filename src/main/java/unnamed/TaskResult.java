package unnamed;

/**
 * A {@link BackgroundTask}'s run by a {@link TaskRunner}: the task, how often it was tried and the
 * error of its last try.
 */
public final class TaskResult<T> {
    final BackgroundTask<T> task;
    int attemptCount;
    Throwable error;

    TaskResult(BackgroundTask<T> task) {
        this.task = task;
    }

    public final int getAttemptCount() {
        return this.attemptCount;
    }

    public final Throwable getError() {
        return this.error;
    }
}
