package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Remaining time is measured against the uptime clock, which does not advance in deep sleep.
 */
public final class CountdownTimer {

    public long startedAt;
    public long durationMs;
    private long elapsedMs;
    private long remainingMs;

    /**
     * Can be negative once the duration has passed.
     */
    public final long getRemaining(TimeUnit unit) {
        update();
        return unit.convert(remainingMs, TimeUnit.MILLISECONDS);
    }

    public final void update() {
        // A duration of zero or less resets the timer, so the remaining time reads 0.
        if (durationMs <= 0) {
            reset();
            return;
        }
        elapsedMs = SystemClock.uptimeMillis() - startedAt;
        remainingMs = durationMs - elapsedMs;
    }

    public final void reset() {
        this.startedAt = -1L;
        this.elapsedMs = 0;
        this.remainingMs = 0;
        this.durationMs = 0;
    }
}
