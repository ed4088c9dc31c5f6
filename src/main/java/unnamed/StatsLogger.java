package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's stats logger: a while after events are logged in the tracker's queue, it hands them to
 * a log sender, which stores them and sends them to the API in batches: the user's sender while a
 * user is logged in, else the anonymous one.
 */
public final class StatsLogger {
    /** How long the logged events wait in the queue, so that they are flushed together. */
    static final long FLUSH_DELAY_MS = 10000L;

    private final Tracker tracker;
    private final LogSender sender;
    private final LogTransport transport;
    private final LogSender anonymousSender;
    private final LogTransport anonymousTransport;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FlushTask flushTask = new FlushTask(this);
    private boolean flushScheduled;

    StatsLogger(Tracker tracker, LogSender sender, LogTransport transport, LogSender anonymousSender, LogTransport anonymousTransport) {
        this.tracker = tracker;
        this.sender = sender;
        this.transport = transport;
        this.anonymousSender = anonymousSender;
        this.anonymousTransport = anonymousTransport;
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
        LogSender sender = userId != null ? this.sender : this.anonymousSender;
        LogTransport transport = userId != null ? this.transport : this.anonymousTransport;
        for (Event event : this.tracker.takePending()) {
            sender.addLog(event, userId);
        }
        if (transport.isNetworkAvailable() && transport.isSendingAllowed()) {
            sender.start(null, userId);
        }
    }

    private AdjustTracker adjustTracker;

    /**
     * Logs the device's details ("mob_inf") from a background thread, and fetches the advertising
     * id in another: once it is there, the device's tracking id is logged ("mob_adid").
     */
    public final synchronized void logDeviceInfo(Context context) {
        new DeviceInfoLogThread(this, "mob_inf").start();
        this.adjustTracker = new AdjustTracker(new AdIdLogListener());
        this.adjustTracker.context = context.getApplicationContext();
        new AdIdThread(this.adjustTracker).start();
    }

    /** The tracking id of the device, with its advertising id. */
    static JSONObject createEntry() {
        JSONObject entry = new JSONObject();
        try {
            entry.put("distinct_id", AnalyticsProvider.getStatsLogger().adjustTracker.buildDistinctId());
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        return entry;
    }

    static void sendEntry(JSONObject entry) {
        AnalyticsProvider.getStatsLogger().log("mob_adid", entry);
    }

    static void addDeviceInfo(JSONObject json) throws JSONException {
        json.put("manufacturer", Build.MANUFACTURER);
        json.put("model", Build.MODEL);
        json.put("device", Build.DEVICE);
    }

    static void addSystemInfo(JSONObject json) throws JSONException {
        json.put("os_version", Build.VERSION.RELEASE);
        json.put("sdk", Build.VERSION.SDK_INT);
    }

    static void addStorageInfo(JSONObject json) throws JSONException {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        json.put("storage_total", stat.getTotalBytes());
        json.put("storage_free", stat.getAvailableBytes());
    }
}
