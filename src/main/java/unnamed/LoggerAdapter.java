/*
 * MessageLogger that passes messages and exceptions straight to ErrorReporter's static log
 * methods.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class LoggerAdapter implements MessageLogger {
    @Override
    public final void logMessage(@NonNull final String s) {
        ErrorReporter.log(s);
    }

    @Override
    public final void logException(@NonNull final Throwable t) {
        ErrorReporter.logException(t);
    }
}
