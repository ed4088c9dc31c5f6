package com.vungle.publisher;

import android.util.Log;

/**
 * Stand-in for the ad SDK's AdEventListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdEventListener {
    public void logError(String tag, String message, Exception error) {
        Log.e(tag, message, error);
    }

    public void logWarning(String tag, String message, Exception error) {
        Log.w(tag, message, error);
    }

    public void reportException(String tag, String message, Exception error) {
        logError(tag, message, error);
    }

    public void a(String tag, String message, Exception error) {
        logError(tag, message, error);
    }
}
