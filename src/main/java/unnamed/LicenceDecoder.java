package unnamed;

import org.json.JSONException;

/**
 * Opens the licence that the server sends enciphered (with the app's setting licence_decoder_key).
 * Without a key, no licence can be read.
 */
public final class LicenceDecoder {
    /** The cipher of the key; null when there is no key. */
    private final LicenceReader cipher;

    public LicenceDecoder(String key) {
        this.cipher = key.isEmpty() ? null : new LicenceReader(key);
    }

    /** The licence's text; a JSONException when there is no key to read it with. */
    public final String decode(String value) throws JSONException {
        if (this.cipher == null) {
            throw new JSONException("No key to read the licence with");
        }
        return this.cipher.read(value);
    }
}
