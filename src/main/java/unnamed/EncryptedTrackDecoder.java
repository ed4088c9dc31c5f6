package unnamed;

/**
 * Block decoder keyed from a per-track token plus the static secret key.
 */
public final class EncryptedTrackDecoder extends BlockDecoder {

	private static byte[] secretKey;

	/**
	 * Creates a decoder whose cipher is keyed from the given token and the secret key.
	 * @param token The token the key is derived from.
	 */
	public EncryptedTrackDecoder(String token) {
		Logger2.trace();

		// The result must have at least 32 characters, or the substring calls below throw.
		final String combinedKey = KeyDeriver.derive(token);

		this.cipher = new BlockCipher(CipherConstants.joinKeyParts(new String[]{
				combinedKey.substring(0, 16),
				combinedKey.substring(16, 32),
				StringFormatter.fromBytes(EncryptedTrackDecoder.secretKey)}), BlockDecoder.cipherKey);

		// Accepts up to 6 blocks per call. The buffer leaves room for those plus the leftover
		// bytes carried over between calls.
		maxBufferSize = 6144 * 6;
		buffer = new byte[7168 * 6];
	}

	/**
	 * Sets the secret key used by the decoders created afterwards.
	 * @param key The byte array of the secret Key.
	 */
	public static void setSecretKey(byte[] key) {
		// Affects only decoders created after this call, because the key is read in the
		// constructor.
		Logger2.trace();

		EncryptedTrackDecoder.secretKey = key;
	}

}
