/*
 * Holds one cached value with its key, timestamp, ages, validity, flags and read/write counters,
 * all as public mutable fields.
 */
package unnamed;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public final class CacheNode {

    public String key;

    public long timestamp;

    public long maxAge;

    public long staleAge;

    public boolean valid;

    public Object value;

    public boolean dirty = false;

    public String tag;

    public boolean locked;

    @IntRange(from = 0) public long readCount = 0;

    @IntRange(from = 0) public long writeCount = 0;

    /**
     * 22 hours, that is 79,200,000 ms.
     */
    public static final long DEFAULT_MAX_AGE = TimeUnit.HOURS.toMillis(22);

    /**
     * 15 days, that is 1,296,000,000 ms.
     */
    public static final long DEFAULT_STALE_AGE = TimeUnit.DAYS.toMillis(15);

    public CacheNode(@NonNull final String key, Object value,
                     final long maxAge, final long staleAge) {
        this.key = key;
        this.value = value;
        this.maxAge = maxAge;
        this.staleAge = staleAge;
    }

    /**
     * The copy keeps maxAge, staleAge, timestamp and valid and refers to the same value object;
     * dirty, tag, locked and both counters start at their defaults.
     */
    @NonNull public final CacheNode withKey(@NonNull String newKey) {
        // The new node keeps the old value under the new key.
        CacheNode mutated = new CacheNode(newKey, value, maxAge, staleAge);
        mutated.setTimestamp(timestamp);
        mutated.valid = valid;
        return mutated;
    }

    /**
     * When the value is an array of nodes, each element gets the same timestamp, and this repeats
     * down through nested node arrays.
     */
    public final void setTimestamp(long newTimestamp) {
        timestamp = newTimestamp;
        if (value instanceof CacheNode[]) {
            for (CacheNode node : (CacheNode[]) value) {
                node.setTimestamp(newTimestamp);
            }
        }
    }
}
