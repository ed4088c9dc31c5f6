package unnamed;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stream log of one key that the player plays, until the scheduler posts it; it is sent on the
 * channel "stream" ({@link StreamLogSender}).
 */
public class PendingLog implements LogSource {
    /** The key of the track that plays. */
    final String key;
    boolean started;
    long lastFlushTime;
    long elapsedMs;
    int batchSize;

    public PendingLog(String key) {
        this.key = key;
    }

    final void start() {
        this.started = true;
        this.lastFlushTime = SystemClock.elapsedRealtime();
    }

    /** The log as the API takes it: the key, the seconds listened since the last post, the device. */
    public final String serialize(String deviceId) {
        try {
            return new JSONObject().put("key", this.key).put("listened", this.elapsedMs / 1000L).put("device", deviceId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final String getChannel() {
        return "stream";
    }

    @Override
    public final String getLogData(long minSize, boolean padIfSmaller) {
        return serialize(AnalyticsProvider.getSession().getDeviceId());
    }
}
