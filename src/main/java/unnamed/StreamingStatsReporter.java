package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
        if (!allowedTypes.contains(cacheEntry.mediaType)) return;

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
        if ("synchro".equalsIgnoreCase(cacheEntry.cacheId)) {
            mode = "SYNCHRO";
        } else if ("smart".equalsIgnoreCase(cacheEntry.cacheId)) {
            mode = "STREAM";
        }
        reportData.putString("mode", mode);
        final Bundle metaData = new Bundle();
        metaData.putString("id", cacheEntry.mediaId);
        metaData.putString("type", cacheEntry.mediaType);
        metaData.putLong("size", cacheEntry.totalBytes);
        metaData.putInt("format", cacheEntry.quality);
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
        sendReport(0L, MediaTime.of(0L, TimeUnit.MILLISECONDS), cacheEntry, null, false);
    }
    //endregion

}
