package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Salted hashes of stored values, so that a value changed outside the app is seen.
 */
public final class Hasher {
    private Hasher() {
    }

    /** The SHA-256 digest of the salt and the input, in Base64. */
    public static String hash(String input, String salt) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(salt.getBytes("UTF-8"));
        return Base64.encodeToString(digest.digest(input.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
