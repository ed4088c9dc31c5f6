/*
 * Stand-in for InMobi's logger (the ad SDK can't be had here): logs at a level under a tag.
 */
package com.inmobi.commons.core.utilities;

import android.util.Log;

public final class Logger {
    public enum InternalLogLevel {
        NONE, ERROR, DEBUG, INTERNAL
    }

    private Logger() {
    }

    public static void log(InternalLogLevel level, String tag, String message) {
        log(level, tag, message, null);
    }

    public static void log(InternalLogLevel level, String tag, String message, Throwable error) {
        if (level == InternalLogLevel.ERROR) {
            Log.e(tag, message, error);
        } else if (level != InternalLogLevel.NONE) {
            Log.d(tag, message, error);
        }
    }
}
