package unnamed;

import deezer.android.app.DZMidlet;

/**
 * Where the app keeps its files.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** The app's own files folder. */
    public static String getRootPath() {
        return DZMidlet.instance.getFilesDir().getAbsolutePath();
    }
}
