package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers for the app's streams.
 */
public final class DeviceUtils2 {
    private DeviceUtils2() {
    }

    /** Whether the caller runs on the main (UI) thread. */
    public static boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    /** Whether the system counts the device as one with little memory. */
    public static boolean isLowMemoryDevice(android.app.Activity activity) {
        return ((android.app.ActivityManager) activity.getSystemService(android.content.Context.ACTIVITY_SERVICE)).isLowRamDevice();
    }

    /** Closes the stream or file, if any, ignoring a failure to close it. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger2.debug();
            }
        }
    }

    /**
     * Reads the stream to its end, or up to maxBytes, in reads of bufferSize bytes; null when the
     * read fails.
     */
    public static byte[] readFully(InputStream input, int bufferSize, int maxBytes) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        try {
            int read;
            while (output.size() < maxBytes && (read = input.read(buffer, 0, Math.min(bufferSize, maxBytes - output.size()))) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Logger2.debug();
            return null;
        }
        return output.toByteArray();
    }

    /** Closes the object if it can be closed (a stream, a cursor...), ignoring a failure to close it. */
    public static void closeQuietly(Object object) {
        if (object instanceof Closeable) {
            closeQuietly((Closeable) object);
        } else if (object instanceof AutoCloseable) {
            try {
                ((AutoCloseable) object).close();
            } catch (Exception e) {
                Logger2.debug();
            }
        }
    }

    /** Whether the text is null or empty. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Hides the soft keyboard of the view. */
    public static void hideKeyboard(android.app.Activity activity, android.view.View view) {
        if (activity != null) {
            ((android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Whether the array is null or empty. */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** Whether the text is null or empty. */
    public static boolean isEmptyText(String text) {
        return text == null || text.isEmpty();
    }

    /** Whether the list is null or empty. */
    public static boolean isEmptyList(java.util.List<?> list) {
        return list == null || list.isEmpty();
    }
}
