/*
 * Stand-in for InMobi's size helper (the ad SDK can't be had here): a byte count as text.
 */
package com.inmobi.commons.core.utilities;

import java.util.Locale;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }
}
