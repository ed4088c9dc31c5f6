package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * The app's stats logger: a while after events are logged in the tracker's queue, it hands them to
 * the log sender, which stores them and sends them to the API in batches.
 */
public final class StatsLogger {
    /** How long the logged events wait in the queue, so that they are flushed together. */
    static final long FLUSH_DELAY_MS = 10000L;

    private final Tracker tracker;
    private final LogSender sender;
    private final LogTransport transport;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FlushTask flushTask = new FlushTask(this);
    private boolean flushScheduled;

    StatsLogger(Tracker tracker, LogSender sender, LogTransport transport) {
        this.tracker = tracker;
        this.sender = sender;
        this.transport = transport;
    }

    public final void log(String name, JSONObject params) {
        this.tracker.logEvent(name, params);
    }

    /** Flushes the queue after the delay, unless a flush is already waiting. */
    public final synchronized void scheduleFlush() {
        if (!this.flushScheduled) {
            this.flushScheduled = true;
            this.handler.postDelayed(this.flushTask, FLUSH_DELAY_MS);
        }
    }

    /**
     * Hands each queued event to the sender, under the logged-in user, then sends the stored
     * batches while the network may be used.
     */
    public final void flush() {
        synchronized (this) {
            this.flushScheduled = false;
        }
        User user = SessionProvider.getUser();
        String userId = AccountUtils.isLoggedIn(user) ? user.getId() : null;
        for (Event event : this.tracker.takePending()) {
            this.sender.addLog(event, userId);
        }
        if (this.transport.isNetworkAvailable() && this.transport.isSendingAllowed()) {
            this.sender.start(null, userId);
        }
    }
}
