package unnamed;

/**
 * Turns raw stream bytes into playable bytes and may keep a partial remainder between calls.
 */
public interface TrackDecoder {
    /**
     * Writes the decrypted data from bytes written in source to output,
     * returns the number of bytes written to the output.
     * @param source Input data.
     * @param sourceLength The length of the input data.
     * @param sourcePosition The position of the input data in the stream.
     * @param output Where data should be written.
     * @return The size of the decrypted data.
     */
    int decode(byte[] source, int sourceLength, int sourcePosition, byte[] output);
}
