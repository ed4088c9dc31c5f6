package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Schedules the player's stream logs: the pending log of the active key is posted on its first
 * flush, then on each flush once it has been active for minIntervalMs; the flush runs again every
 * delayMs while a key stays active.
 */
public final class LogScheduler {
    static long delayMs = 30000L;
    static long minIntervalMs = 25000L;

    /** The scheduler whose flushes run: tick() counts the active time of its active log. */
    private static LogScheduler running;

    final Map<String, PendingLog> pendingLogs = new HashMap<>();
    final Handler handler;
    final Poster poster;
    final BatchSizeSource batchSizeSource;
    final Runnable flushRunnable = new LogSchedulerTask(this);
    String currentKey;
    String activeKey;

    /** Posts a pending log. */
    public interface Poster {
        void post(PendingLog log, Context context);
    }

    /** Gives the batch size that a posted log is sent with. */
    public interface BatchSizeSource {
        int getBatchSize();
    }

    public LogScheduler(Handler handler, Poster poster, BatchSizeSource batchSizeSource) {
        this.handler = handler;
        this.poster = poster;
        this.batchSizeSource = batchSizeSource;
        running = this;
    }

    /** The active log has been active since its last flush. */
    static void tick() {
        LogScheduler scheduler = running;
        PendingLog log = scheduler == null || scheduler.activeKey == null ? null : scheduler.pendingLogs.get(scheduler.activeKey);
        if (log != null && log.started) {
            log.elapsedMs = SystemClock.elapsedRealtime() - log.lastFlushTime;
        }
    }

    /** The key that plays now (null: none) becomes the active one, and the flushes start for it. */
    public final void setActiveKey(String key) {
        if (key != null && !this.pendingLogs.containsKey(key)) {
            this.pendingLogs.put(key, new PendingLog(key));
        }
        if (key != null) {
            this.currentKey = key;
        }
        this.activeKey = key;
        this.handler.removeCallbacks(this.flushRunnable);
        if (key != null) {
            this.handler.post(this.flushRunnable);
        }
    }
}
