package unnamed;

import android.util.Log;

/**
 * Reports errors that the app catches and carries on from.
 */
public final class ErrorReporter {
    private static final String TAG = "app";

    /** The reporter that the app's component hands out. */
    static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "reported", throwable);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    /** Adds a line to what the next report carries. */
    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        report(throwable);
    }
}
