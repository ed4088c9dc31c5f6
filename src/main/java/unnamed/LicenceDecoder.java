package unnamed;

/**
 * Opens the licence that the server sends enciphered (with the app's setting licence_decoder_key).
 */
public final class LicenceDecoder {
    private final LicenceReader cipher;

    public LicenceDecoder(String key) {
        this.cipher = new LicenceReader(key);
    }

    /** The licence's text. */
    public final String decode(String value) {
        return this.cipher.read(value);
    }
}
