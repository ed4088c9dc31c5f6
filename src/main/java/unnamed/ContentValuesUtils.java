package unnamed;

import android.content.ContentValues;

/**
 * Puts values of any of the column types into content values.
 */
public final class ContentValuesUtils {
    private ContentValuesUtils() {
    }

    /** Puts the value; a null one is put as NULL when asked, else left out (the column keeps its default). */
    public static void put(ContentValues values, String key, Object value, boolean putNull) {
        if (value == null) {
            if (putNull) {
                values.putNull(key);
            }
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else {
            values.put(key, value.toString());
        }
    }
}
