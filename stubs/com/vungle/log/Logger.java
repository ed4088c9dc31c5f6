package com.vungle.log;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger, which no registry serves: it writes to the platform's log.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, Throwable error) {
        Log.w(tag, error);
    }

    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
