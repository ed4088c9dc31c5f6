package unnamed;

import android.app.Activity;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Small helpers of the app's screens and requests.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Whether the screen is gone or going. */
    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    /** The text's UTF-8 bytes in Base64, on one line. */
    public static String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
