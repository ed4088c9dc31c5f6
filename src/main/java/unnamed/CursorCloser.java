package unnamed;

import android.database.Cursor;
import android.support.annotation.Nullable;

/**
 * Closes cursors that may be null, and reads their values that may be NULL.
 */
public final class CursorCloser {
    private CursorCloser() {
    }

    public static void close(@Nullable Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /** Closes the cursor, logging rather than throwing when it fails. */
    public static void closeQuietly(@Nullable Cursor cursor) {
        try {
            close(cursor);
        } catch (RuntimeException e) {
            Logger2.error(e);
        }
    }

    @Nullable
    public static Long getLongOrNull(Cursor cursor, int index) {
        return index < 0 || cursor.isNull(index) ? null : cursor.getLong(index);
    }
}
