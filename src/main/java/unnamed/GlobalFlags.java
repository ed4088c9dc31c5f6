/*
 * Static flags: advance sets stage to 1, and disable clears the enabled flag.
 */
package unnamed;

public final class GlobalFlags {
    private static int stage = 0;
    private static boolean enabled = false;
    private static long timestamp = 0L;

    public static void advance() {
        stage = 1;
    }

    public static void disable() {
        enabled = false;
    }
}
