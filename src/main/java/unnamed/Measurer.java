/*
 * Interface that, given a data item, the current time and a start time, decides expiry and the
 * delay to wait.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface Measurer<D> {
    boolean isExpired(@NonNull D data, long currentTime, long start);
    long getDelay(@NonNull D data, long currentTime, long start);
}
