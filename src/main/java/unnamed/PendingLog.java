package unnamed;

import android.os.SystemClock;

/**
 * The stream log of one key that the player plays, until the scheduler posts it.
 */
public class PendingLog {
    boolean started;
    long lastFlushTime;
    long elapsedMs;
    int batchSize;

    final void start() {
        this.started = true;
        this.lastFlushTime = SystemClock.elapsedRealtime();
    }
}
