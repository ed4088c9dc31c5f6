package unnamed;

import android.util.Log;

/**
 * The request manager's log: each call writes the calling class and method at its level.
 */
public final class Log2 {
    private static final String TAG = "sponge";

    private Log2() {
    }

    public static void logDebug() {
        write(Log.DEBUG);
    }

    public static void logTaggedDebug() {
        write(Log.DEBUG);
    }

    public static void logDebugThrowable() {
        write(Log.DEBUG);
    }

    public static void logTaggedWarning() {
        write(Log.WARN);
    }

    public static void logWarningThrowable() {
        write(Log.WARN);
    }

    public static void logTaggedError() {
        write(Log.ERROR);
    }

    public static void logErrorThrowable() {
        write(Log.ERROR);
    }

    public static void verbose() {
        write(Log.VERBOSE);
    }

    public static void debug() {
        write(Log.DEBUG);
    }

    public static void info() {
        write(Log.INFO);
    }

    public static void warn() {
        write(Log.WARN);
    }

    /** A state that should never happen. */
    public static void wtf() {
        write(Log.ASSERT);
    }

    private static void write(int priority) {
        // [0] write, [1] the level method, [2] its caller.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        Log.println(priority, TAG, caller.getClassName() + "." + caller.getMethodName());
    }

    /** A JSON value could not be built or read. */
    public static void jsonFailure() {
        write(Log.WARN);
    }

    /** Marks that the caller was reached. */
    /** Writes the calling class and method, and the exception, at the error level. */
    public static void logException(Throwable throwable) {
        Logger2.logException(throwable);
    }

    public static void trace() {
        write(Log.VERBOSE);
    }

    /** The caller met a state that it does not handle and falls back. */
    public static void reportUnexpectedState() {
        write(Log.WARN);
    }

    /** A deep link could not be read. */
    public static void deepLinkFailure() {
        write(Log.WARN);
    }

    /** A value that the caller does not know. */
    public static void logUnexpectedValue() {
        write(Log.WARN);
    }

    /** A case that the caller does not support. */
    public static void logUnsupported() {
        write(Log.WARN);
    }

    /** An item has no id. */
    public static void missingId() {
        write(Log.WARN);
    }

    /** An item of an unknown type. */
    public static void unknownType() {
        write(Log.WARN);
    }

    public static void logError() {
        write(Log.ERROR);
    }

    public static void logMessage() {
        write(Log.INFO);
    }

    public static void error() {
        write(Log.ERROR);
    }

    public static void e() {
        write(Log.ERROR);
    }
}
