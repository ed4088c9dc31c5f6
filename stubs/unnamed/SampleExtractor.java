package unnamed;

/**
 * Stand-in for ExoPlayer 1's MP3 extractor (under the name that the app's code gives it): it
 * recognises a stream by its start, an ID3 tag or an MPEG audio frame's sync bits.
 */
public final class SampleExtractor {
    public final boolean sniff(byte[] data, int length) {
        if (length >= 3 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            return true;
        }
        return length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xE0) == 0xE0;
    }
}
