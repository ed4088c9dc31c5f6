/*
 * Writes error messages to the Android log under a fixed tag, without a throwable.
 */
package unnamed;

import android.util.Log;

/**
 * Logs in-app errors.
 */
public final class InAppLogger {

    public static void logError(String msg) {
        Log.e("INAPP", msg, null);
    }

}
