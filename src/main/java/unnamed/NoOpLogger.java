package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Drops every message; no method formats or reads its arguments.
 */
final class NoOpLogger implements Logger2 {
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

    /**
     * Nothing is buffered, so there is nothing to flush.
     */
    public final void flush() {
    }
}
