package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Measures the time that passes while it runs; pausing keeps the time measured so far.
 */
public final class Stopwatch {
    private long elapsed;
    private long startedAt = -1;

    public final void start() {
        if (this.startedAt < 0) {
            this.startedAt = System.nanoTime();
        }
    }

    public final void pause() {
        if (this.startedAt >= 0) {
            this.elapsed += System.nanoTime() - this.startedAt;
            this.startedAt = -1;
        }
    }

    public final void stop() {
        pause();
    }

    public final void reset() {
        this.elapsed = 0;
        this.startedAt = -1;
    }

    public final long elapsedNanos() {
        return this.elapsed + (this.startedAt < 0 ? 0 : System.nanoTime() - this.startedAt);
    }

    public final long elapsed(TimeUnit unit) {
        return unit.convert(elapsedNanos(), TimeUnit.NANOSECONDS);
    }
}
