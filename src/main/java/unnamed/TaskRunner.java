package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * Runs an action on a scheduler, after a delay.
 */
public final class TaskRunner {
    private final Action action;
    private long delay;

    private TaskRunner(Action action) {
        this.action = action;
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
