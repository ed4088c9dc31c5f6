package unnamed;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

/**
 * The track cipher's constants, read from the app's settings (no key is made here): the starting
 * value of each block's chain, {@code track_cipher_iv}, and the shared part of the key,
 * {@code track_cipher_key}, which {@link EncryptedTrackDecoder} is given at start.
 */
public final class CipherConstants {
    public static final long CIPHER_KEY = Long.parseLong(DZMidlet.instance.getString(R.string.track_cipher_iv));

    private CipherConstants() {
    }

    /** The shared part of the key, as the settings give it; empty when none is given. */
    public static byte[] getSecretKey() {
        return DZMidlet.instance.getString(R.string.track_cipher_key).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The key of a stream from its parts; without the shared part it is another key, which deciphers no stream. */
    public static String joinKeyParts(String[] parts) {
        StringBuilder key = new StringBuilder();
        for (String part : parts) {
            key.append(part);
        }
        return key.toString();
    }
}
