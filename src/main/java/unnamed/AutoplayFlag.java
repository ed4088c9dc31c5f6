package unnamed;

/**
 * Set when a playlist page is opened to play: the page plays its playlist once it loaded, and
 * clears the flag.
 */
public final class AutoplayFlag {
    private static boolean set;

    private AutoplayFlag() {
    }

    public static synchronized void set(boolean value) {
        set = value;
    }

    /** Whether the flag was set; it is cleared. */
    public static synchronized boolean take() {
        boolean value = set;
        set = false;
        return value;
    }
}
