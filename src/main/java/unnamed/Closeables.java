package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes the objects that are closeable and ignores the others and null.
 */
public final class Closeables {
    private Closeables() {
    }

    public static void close(Object object) {
        if (object instanceof Closeable) {
            try {
                ((Closeable) object).close();
            } catch (IOException e) {
                Logger2.debug();
            }
        }
    }

    public static void closeQuietly(Object... objects) {
        for (Object object : objects) {
            close(object);
        }
    }

    /** Releases a result that is no longer delivered. */
    public static void release(Object object) {
        close(object);
    }
}
