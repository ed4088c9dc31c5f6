package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Deciphers the enciphered 2048-byte part of a track's blocks: AES in CBC mode, keyed with the
 * first 16 bytes of the key text's SHA-256 digest, each chain starting from the given value.
 */
public final class BlockCipher {
    static final int BLOCK_SIZE = 2048;

    private final SecretKeySpec key;
    private final Cipher cipher;

    public BlockCipher(String key, long chainStart) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            this.key = new SecretKeySpec(digest, 0, 16, "AES");
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        reset(chainStart);
    }

    /** Starts a new chain from the given value (written twice, big-endian, as the 16-byte IV). */
    public void reset(long chainStart) {
        try {
            this.cipher.init(Cipher.DECRYPT_MODE, this.key,
                    new IvParameterSpec(ByteBuffer.allocate(16).putLong(chainStart).putLong(chainStart).array()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deciphers the 2048 bytes at the input's offset into the output's; returns the bytes written. */
    public int processBlock(byte[] input, int inputOffset, byte[] output, int outputOffset) throws GeneralSecurityException {
        return this.cipher.update(input, inputOffset, BLOCK_SIZE, output, outputOffset);
    }
}
