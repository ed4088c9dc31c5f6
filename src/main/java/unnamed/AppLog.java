package unnamed;

import android.util.Log;

/**
 * The live service's log: each call writes the calling class and method at its level.
 */
public final class AppLog {
    private static final String TAG = "live";

    private AppLog() {
    }

    public static void verbose() {
        write(Log.VERBOSE);
    }

    public static void logTrace() {
        write(Log.VERBOSE);
    }

    public static void debug() {
        write(Log.DEBUG);
    }

    public static void warn() {
        write(Log.WARN);
    }

    public static void error() {
        write(Log.ERROR);
    }

    private static void write(int priority) {
        // [0] write, [1] the level method, [2] its caller.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        Log.println(priority, TAG, caller.getClassName() + "." + caller.getMethodName());
    }
}
