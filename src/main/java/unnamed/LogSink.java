package unnamed;

import android.support.annotation.NonNull;

/**
 * A logger that formats its messages, as the request manager and its tasks call it.
 */
public interface LogSink {
    void debug(@NonNull String format, Object... args);

    void debug(@NonNull String tag, @NonNull Throwable t, @NonNull String format, Object... args);

    void warn(@NonNull String tag, @NonNull String message);

    void warn(@NonNull String tag, @NonNull Throwable t, @NonNull String format, Object... args);

    void error(@NonNull String tag, @NonNull String format, Object... args);

    void error(@NonNull String tag, @NonNull Throwable t, @NonNull String format, Object... args);

    void log(@NonNull String format, Object[] args);
}
