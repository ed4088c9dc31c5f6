package unnamed;

/**
 * A volatile boolean value.
 */
public final class VolatileFlag {

    /**
     * Volatile so a write on one thread is seen by reads on other threads without locking.
     */
    public volatile boolean enabled;

    public VolatileFlag() {
    }

}
