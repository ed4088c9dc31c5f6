package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

/**
 * How a password is encrypted before it is sent: AES with the key of the setting
 * password_encryption_key (32 hexadecimal digits).
 */
public final class EncryptionConfig {
    public static final EncryptionConfig current = new EncryptionConfig("AES/ECB/PKCS5Padding");

    private final String transformation;

    private EncryptionConfig(String transformation) {
        this.transformation = transformation;
    }

    public final byte[] encrypt(String text) {
        String hex = DZMidlet.instance.getString(R.string.password_encryption_key);
        byte[] key = new byte[hex.length() / 2];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        try {
            Cipher cipher = Cipher.getInstance(this.transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Can't encrypt with " + this, e);
        }
    }

    @Override
    public final String toString() {
        return this.transformation;
    }
}
