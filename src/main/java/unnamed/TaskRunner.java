package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * Runs an action on a scheduler, after a delay; or runs background tasks on an executor and hands
 * their results to the main thread.
 */
public final class TaskRunner {
    private final Action action;
    private long delay;
    private final Executor executor;
    private final Handler handler;

    private TaskRunner(Action action) {
        this.action = action;
        this.executor = null;
        this.handler = null;
    }

    public TaskRunner(Executor executor) {
        this.action = null;
        this.executor = executor;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final <T> void run(BackgroundTask<T> task, TaskCallback<T> callback) {
        retry(new TaskResult<T>(task), callback);
    }

    /** Tries the task of the result once more. */
    public final <T> void retry(final TaskResult<T> result, final TaskCallback<T> callback) {
        result.attemptCount++;
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T value = result.task.loadInBackground();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(value);
                        }
                    });
                } catch (final RuntimeException e) {
                    result.error = e;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(result);
                        }
                    });
                }
            }
        });
    }

    public static TaskRunner from(Action action) {
        return new TaskRunner(action);
    }

    /** The delay in milliseconds. */
    public final TaskRunner delay(long delay) {
        this.delay = delay;
        return this;
    }

    public final Disposable runOn(Scheduler scheduler) {
        return Completable.timer(this.delay, TimeUnit.MILLISECONDS, scheduler).subscribe(this.action);
    }

    /** A task to run (a()), as an action. */
    public abstract static class Task implements Action {
        public abstract void a();

        @Override
        public final void run() {
            a();
        }
    }
}
