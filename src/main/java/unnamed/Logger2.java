package unnamed;

import android.util.Log;

/**
 * The app's log: each call writes the calling class and method at its level.
 */
public final class Logger2 {
    private static final String TAG = "app";

    private Logger2() {
    }

    /** Notes the entry point that first reached the app's code. */
    public static void initialize() {
        write(Log.INFO);
    }

    public static void debug() {
        write(Log.DEBUG);
    }

    public static void verbose() {
        write(Log.VERBOSE);
    }

    public static void info() {
        write(Log.INFO);
    }

    public static void log() {
        write(Log.DEBUG);
    }

    private static void write(int priority) {
        // [0] write, [1] the level method, [2] its caller.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        Log.println(priority, TAG, caller.getClassName() + "." + caller.getMethodName());
    }

    /** A call that the system refused for being made too often. */
    public static void logThrottling() {
        write(Log.WARN);
    }

    /** A floating action button's dodge rect that lies outside the button. */
    public static void logInsetMismatch() {
        write(Log.WARN);
    }

    public static void logError() {
        write(Log.ERROR);
    }

    public static void error() {
        write(Log.ERROR);
    }

    public static void warn() {
        write(Log.WARN);
    }

    public static void notice() {
        write(Log.INFO);
    }

    public static void exception() {
        write(Log.ERROR);
    }

    public static void wtf() {
        write(Log.ASSERT);
    }

    /** Writes the calling class and method, and the throwable, at the error level. */
    public static void error(Throwable throwable) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.e(TAG, caller.getClassName() + "." + caller.getMethodName(), throwable);
    }

    public static void failure() {
        write(Log.ERROR);
    }

    /** Writes the calling class and method, and the exception, at the error level. */
    public static void logThrowable() {
        write(Log.ERROR);
    }

    public static void logException() {
        write(Log.ERROR);
    }

    public static void logException(Throwable throwable) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.e(TAG, caller.getClassName() + "." + caller.getMethodName(), throwable);
    }

    public static void critical() {
        write(Log.ASSERT);
    }

    public static void severe() {
        write(Log.ERROR);
    }

    public static void logStateChange() {
        write(Log.DEBUG);
    }

    public static void trace() {
        write(Log.VERBOSE);
    }

    public static void logDebug() {
        write(Log.DEBUG);
    }

    public static void logVerbose() {
        write(Log.VERBOSE);
    }

    public static void e() {
    }

    /** A JSON text could not be read. */
    public static void logDeserializeError() {
        write(Log.ERROR);
    }

    /** A model could not be updated from its record. */
    public static void logUpdateError() {
        write(Log.ERROR);
    }

    public static void log(Throwable throwable) {
        error(throwable);
    }

    public static void logInfo() {
        write(android.util.Log.INFO);
    }

    public static void logWarning() {
        write(Log.WARN);
    }

    /** A receiver got a broadcast. */
    public static void logReceive() {
        write(Log.DEBUG);
    }

    /** A parcel held data that could not be read back. */
    public static void logParcelError() {
        write(Log.ERROR);
    }

    public static void logJsonError() {
        write(Log.ERROR);
    }

    /** A queue entry was asked whether it is hidden, which it does not keep. */
    public static void logHidden() {
        write(Log.DEBUG);
    }
}
