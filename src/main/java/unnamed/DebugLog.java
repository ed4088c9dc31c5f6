package unnamed;

import android.util.Log;

/**
 * The app's trace log: each call writes the calling class and method.
 */
public final class DebugLog {
    private static final String TAG = "app";

    private DebugLog() {
    }

    public static void trace() {
        // [0] trace, [1] its caller.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.v(TAG, caller.getClassName() + "." + caller.getMethodName());
    }

    /** Logs that the caller got here. */
    public static void log() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d(TAG, caller.getClassName() + "." + caller.getMethodName());
    }

    public static void debug() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d(TAG, caller.getClassName() + "." + caller.getMethodName());
    }

    public static void warn() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.w(TAG, caller.getClassName() + "." + caller.getMethodName());
    }

    public static void error() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.e(TAG, caller.getClassName() + "." + caller.getMethodName());
    }
}
