package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Conversions between text and bytes: text is read as UTF-8, and bytes are written as lowercase
 * hexadecimal text, two digits a byte.
 */
public final class ByteConversions {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private ByteConversions() {
    }

    public static byte[] stringToBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String bytesToString(byte[] bytes) {
        char[] text = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            text[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            text[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(text);
    }
}
