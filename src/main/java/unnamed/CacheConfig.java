package unnamed;

/**
 * How large a cache may grow, for which user, and which entries go first when it is too large.
 */
public final class CacheConfig {
    /** The orders in which a cache's entries are evicted. */
    public static final class EvictionPolicy {
        public static final int TIMESTAMP = 0;
        public static final int FREQUENCY = 1;
        public static final int WEIGHTED = 2;
    }

    private final String userId;
    private final long maxSize;
    private final int evictionPolicy;

    public CacheConfig(String userId, long maxSize, int evictionPolicy) {
        this.userId = userId;
        this.maxSize = maxSize;
        this.evictionPolicy = evictionPolicy;
    }

    public final String getUserId() {
        return this.userId;
    }

    /** In bytes. */
    public final long getMaxSize() {
        return this.maxSize;
    }

    public final int getEvictionPolicy() {
        return this.evictionPolicy;
    }
}
