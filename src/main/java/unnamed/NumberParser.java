package unnamed;

import android.text.TextUtils;

/**
 * Reads the numbers that the API gives as text.
 */
public final class NumberParser {
    private NumberParser() {
    }

    /** A size in bytes; 0 for none or one that isn't a number. */
    public static Long parseSize(String value) {
        return Long.valueOf(parseOrDefault(value, 0L));
    }

    public static int parseOrDefault(String value, int defaultValue) {
        return (int) parseOrDefault(value, (long) defaultValue);
    }

    private static long parseOrDefault(String value, long defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
