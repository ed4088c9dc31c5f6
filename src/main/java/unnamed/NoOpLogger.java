/*
 * LogSink that discards everything. Every method, flush included, has an empty body, so nothing is
 * formatted or written and mismatched format arguments cause no error.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class NoOpLogger implements LogSink {
    @Override
    public final void error(@NonNull final String tag, @NonNull final String format, @Nullable final Object... args) {
    }

    public final void debug(@NonNull final String tag, @NonNull final String format, @Nullable final Object... args) {
    }

    @Override
    public final void debug(@NonNull final String format, @Nullable final Object... args) {
    }

    @Override
    public final void error(@NonNull final String tag, @NonNull final Throwable t, @NonNull final String format, @Nullable final Object... args) {
    }

    @Override
    public final void debug(@NonNull final String tag, @NonNull final Throwable t, @NonNull final String format, @Nullable final Object... args) {
    }

    public final void flush() {
    }

    @Override
    public final void warn(@NonNull final String tag, @NonNull final String message) {
    }

    @Override
    public final void warn(@NonNull final String tag, @NonNull final Throwable t, @NonNull final String format, @Nullable final Object... args) {
    }

    /**
     * As in the other methods, args may be null here, since it is never read.
     */
    @Override
    public final void log(@NonNull final String format, @Nullable final Object[] args) {
    }
}
