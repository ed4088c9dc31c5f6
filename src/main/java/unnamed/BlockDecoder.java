package unnamed;

/**
 * BlockDecoder works on blocks of 6144 bytes, of which only the first 2048 bytes are enciphered
 * and the remaining 4096 bytes are copied as they are.
 */
public class BlockDecoder implements TrackDecoder {

	protected static final long cipherKey = CipherConstants.CIPHER_KEY;

	private static byte[] sharedKey;

	protected BlockCipher cipher;
	protected int maxBufferSize;
	protected byte[] buffer;

	private int pendingBytes = 0;
	private int lastPosition = 0;

	protected BlockDecoder() {

	}

	/**
	 * Returns the number of bytes written to output, or 0 if an exception was thrown. The cipher
	 * is reset before every block, so blocks decode independently.
	 */
	private int decryptBlocks(byte[] input, byte[] output, int numberOfSourceBytes) {
		try {
			int offset = 0;
			int inputOffset = 0;
			int k = 0;
			int numberOfBlocks = numberOfSourceBytes / 6144;

			// too short to hold an enciphered part, copied as it is
			if (numberOfSourceBytes < 2048) {
				System.arraycopy(input, 0, output, 0, numberOfSourceBytes);
				return numberOfSourceBytes;
			}

			// Less than one full block still gets its first 2048 bytes deciphered, and the rest is
			// copied.
			if (numberOfSourceBytes < 6144) {
				cipher.reset(cipherKey);
				cipher.processBlock(input, 0, output, 0);
				System.arraycopy(input, 2048, output, 2048, numberOfSourceBytes - 2048);
				return numberOfSourceBytes;
			}

			// each block: 2048 enciphered bytes followed by 4096 clear bytes
			while (k < numberOfBlocks) {
				cipher.reset(cipherKey);
				// The returned count is added to the output offset, so the cipher must output 2048
				// bytes for each block to stay aligned with the input.
				offset += cipher.processBlock(input, inputOffset, output, offset);
				inputOffset += 2048;

				System.arraycopy(input, inputOffset, output, offset, 4096);
				inputOffset += 4096;
				offset += 4096;

				k++;
			}

			return offset;
		} catch (Exception ex) {
			Logger2.critical();
		}

		return 0;

	}

	public static void setSharedKey(byte[] key) {
		BlockDecoder.sharedKey = key;
	}

	/**
	 * Writes the decrypted data from bytes written in source to output,
	 * returns the number of bytes written to the output.
	 * If the decriptedBytesLength will be 0, the bytes written in source don't
	 * represent a complete block (6144 bytes)
	 * @param source Input data.
	 * @param sourceLength The length of the input data.
	 * @param sourcePosition The position of the input data in the stream.
	 * @param output output array of the decrypted bytes.
	 * @return The size of the decrypted data.
	 */
	@Override
	public final int decode(byte[] source, int sourceLength, int sourcePosition, byte[] output) {
		// Checks the array length rather than sourceLength, so the whole array must fit the
		// buffer.
		if (source.length > maxBufferSize) {
			throw new IllegalArgumentException("The source is too big, do not exceed the " +
					"Max bufferSize set in constructor : " + maxBufferSize);
		}

		int position = 0;
		// A position jump discards the carry-over and skips to the next block boundary of the
		// stream.
		if (lastPosition != sourcePosition) {
			pendingBytes = 0;
			position = (6144 - ((sourcePosition / 6144) * 6144)) % 6144;
		}

		// Appends after the bytes left from the previous call, so consecutive calls form one
		// continuous stream.
		System.arraycopy(source, position, buffer, pendingBytes, sourceLength - position);
		int numberOfSourceBytes = pendingBytes + (sourceLength - position);
		lastPosition = sourcePosition + sourceLength;


		int decriptedBytesLength = 0;

		if (numberOfSourceBytes > 0) {
			int bound = sourcePosition + numberOfSourceBytes;
			int numberOfSourceBlockBytes = numberOfSourceBytes;
			boolean noOverflowSafe = bound < Integer.MAX_VALUE;

			// Normally only whole 6144-byte blocks are decoded and the remainder is kept. Near the
			// int limit, everything is passed through, so a partial tail is handled too.
			if (noOverflowSafe) {
				numberOfSourceBlockBytes = (numberOfSourceBytes / 6144) * 6144;
			}

			decriptedBytesLength = decryptBlocks(buffer, output, numberOfSourceBlockBytes);
			if (decriptedBytesLength != 0) {
				// Moves the undecoded remainder to the start of the buffer for the next call.
				System.arraycopy(buffer, decriptedBytesLength, buffer, 0, numberOfSourceBytes - decriptedBytesLength);
				pendingBytes = numberOfSourceBytes - decriptedBytesLength;
			}
		}

		return decriptedBytesLength;
	}

}
