package unnamed;

/**
 * This is a passthrough decoder which just copy the input bytes to the output bytes.
 */

public final class PassthroughDecoder implements TrackDecoder {

	public PassthroughDecoder() {
		Logger2.debug();
	}

	@Override
	public final int decode(byte[] source, int numberOfSourceBytes, int position, byte[] destination) {
		// Ignores the position entirely; each call is stateless and copies the bytes one to one.
		System.arraycopy(source, 0, destination, 0, numberOfSourceBytes);
		return numberOfSourceBytes;
	}

}
