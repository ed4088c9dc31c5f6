/*
 * LogSink that formats each message with String.format under Locale.US and then calls the Log2
 * method that matches the level and whether a tag or throwable is given. warn with a plain message
 * does no formatting, and flush does nothing.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Locale;

public final class FormattedLogSink implements LogSink {
    @Override
    public final void error(@NonNull final String tag, @NonNull final String format, final Object... args) {
        // Locale.US keeps number formatting the same whatever the device locale. A format string
        // that doesn't match its arguments makes String.format throw IllegalFormatException here.
        String.format(Locale.US, format, args);
        Log2.logTaggedError();
    }

    public final void debug(@NonNull final String tag, @NonNull final String format, final Object... args) {
        String.format(Locale.US, format, args);
        Log2.logTaggedDebug();
    }

    @Override
    public final void debug(@NonNull final String format, final Object... args) {
        String.format(Locale.US, format, args);
        Log2.logDebug();
    }

    @Override
    public final void error(@NonNull final String tag, @NonNull final Throwable t, @NonNull final String format, final Object... args) {
        String.format(Locale.US, format, args);
        Log2.logErrorThrowable();
    }

    @Override
    public final void debug(@NonNull final String tag, @NonNull final Throwable t, @NonNull final String format, final Object... args) {
        String.format(Locale.US, format, args);
        Log2.logDebugThrowable();
    }

    public final void flush() {
    }

    @Override
    public final void warn(@NonNull final String tag, @NonNull final String message) {
        Log2.logTaggedWarning();
    }

    @Override
    public final void warn(@NonNull final String tag, @NonNull final Throwable t, @NonNull final String format, final Object... args) {
        String.format(Locale.US, format, args);
        Log2.logWarningThrowable();
    }

    @Override
    public final void log(@NonNull final String format, final Object[] args) {
        String.format(Locale.US, format, args);
        Log2.logDebug();
    }
}
