package unnamed;

import android.support.annotation.Nullable;

import java.io.File;

/**
 * Checks on files that may be null.
 */
public final class FileChecks {
    private FileChecks() {
    }

    public static boolean exists(@Nullable File file) {
        return file != null && file.exists();
    }

    public static boolean isExistingDirectory(@Nullable File file) {
        return exists(file) && file.isDirectory();
    }
}
