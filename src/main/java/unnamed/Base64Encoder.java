package unnamed;

import android.util.Base64;

/**
 * Encodes bytes as Base64 text on one line.
 */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
