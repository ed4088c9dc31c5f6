package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reporter for streaming stats
 *
 */
public class StreamingStatsReporter {

    @NonNull
    private static final String TAG = StreamingStatsReporter.class.getSimpleName();

    private static final StreamingStatsReporter instance = new StreamingStatsReporter();

    @NonNull
    public static final List<String> allowedTypes = new ArrayList<>();
    @Nullable
    public ReportListener listener;

    public boolean enabled = false;

    //region Ctor
    public StreamingStatsReporter() {
    }
    //endregion

    //region Public Methods

    /**
     * Report the end of streaming performance
     *
     * @param bytesDownloaded total bytes downloaded
     * @param mediaDuration   media duration
     * @param cacheEntry      cache entry used for metadata
     * @param caller_e        error which happened in current
     *                        stream
     * @param aborted         whether stream was aborted
     */
    public final void sendReport(final long bytesDownloaded, @NonNull final MediaTime mediaDuration,
                                 @NonNull final CacheEntry cacheEntry, @Nullable final Exception caller_e, final boolean aborted) {
        // Nothing is sent unless a listener is set and reporting is enabled.
        if (listener == null || !enabled) {
            Logger2.debug();
            return;
        }
        if (!allowedTypes.contains(cacheEntry.type)) return;

        final Bundle reportData = new Bundle();
        // Aborted takes precedence over an exception. An aborted stream reports "ABORTED" even if
        // caller_e is non-null.
        if (aborted) {
            reportData.putString("status", "FAILED");
            reportData.putString("error_code", "ABORTED");
        } else if (caller_e != null) {
            reportData.putString("status", "FAILED");
            reportData.putString("error_content", caller_e.getClass().getSimpleName() + " : " + caller_e.getMessage());
        } else {
            reportData.putString("status", "OK");
        }
        reportData.putLong("length", bytesDownloaded);
        reportData.putLong("duration", mediaDuration.getValue());
        // Cache modes other than "synchro" and "smart" report a null mode.
        String mode = null;
        if ("synchro".equalsIgnoreCase(cacheEntry.cacheMode)) {
            mode = "SYNCHRO";
        } else if ("smart".equalsIgnoreCase(cacheEntry.cacheMode)) {
            mode = "STREAM";
        }
        reportData.putString("mode", mode);
        final Bundle metaData = new Bundle();
        metaData.putString("id", cacheEntry.id);
        metaData.putString("type", cacheEntry.type);
        metaData.putLong("size", cacheEntry.size);
        metaData.putInt("format", cacheEntry.format);
        if (listener != null) {
            listener.onReport(reportData, metaData);
        }
    }

    /**
     * Report the start of streaming performance
     *
     * @param cacheEntry cache entry used for metadata
     */
    public final void reportStart(@NonNull final CacheEntry cacheEntry) {
        // A start is reported as a zero-length, zero-duration, successful stream.
        sendReport(0L, MediaTime.of(0L), cacheEntry, null, false);
    }
    //endregion

}
