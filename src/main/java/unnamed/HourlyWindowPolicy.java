/*
 * Limits events to a threshold count inside a sliding one-hour window, treating the first
 * timestamp in the list as the oldest.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HourlyWindowPolicy implements Measurer<List<Long>> {

    public static final long WINDOW_MS = TimeUnit.HOURS.toMillis(1);

    @Override
    public final boolean isExpired(@NonNull List<Long> timestamps, long threshold, long now) {
        if (timestamps.size() < threshold) {
            return true;
        }
        long first = timestamps.get(0);
        return now - first >= WINDOW_MS;
    }

    @Override
    public final long getDelay(@NonNull List<Long> timestamps, long threshold, long now) {
        // Example: threshold 5 with two stamps under an hour old returns 3; more recent stamps
        // than threshold gives a negative result.
        long difference = threshold;
        for (long timestamp : timestamps) {
            if (now - timestamp < WINDOW_MS) {
                --difference;
            }
        }
        return difference;
    }

}
