package unnamed;

import android.os.Handler;

/** Runs a task after a delay on the handler that it is scheduled on. */
public final class DelayedTask {
    private final Task task;
    private long delay;

    private DelayedTask(Task task) {
        this.task = task;
    }

    public static DelayedTask of(Task task) {
        return new DelayedTask(task);
    }

    public final DelayedTask delay(long millis) {
        this.delay = millis;
        return this;
    }

    public final void schedule(Handler handler) {
        handler.postDelayed(this.task::run, this.delay);
    }
}
