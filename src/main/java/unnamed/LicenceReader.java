package unnamed;

import android.support.annotation.Nullable;

import com.garlemex.core.data.model.policy.LicenceParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's cipher: AES with the 16-character key that it is given; and the reader of the licences
 * that the server sends.
 */
public final class LicenceReader {
    private final SecretKeySpec key;

    public LicenceReader() {
        this.key = null;
    }

    /**
     * The terms of the licence: the rights that its "permissions" list. A licence without the list
     * keeps the terms given, or is of a format that the app no longer reads.
     */
    public static LicenceParser.LicenceTerms parse(@Nullable LicenceParser.LicenceTerms current, JSONObject licence)
            throws LicenceParser.DeprecatedLicenceFormatException {
        JSONArray permissions = licence.optJSONArray("permissions");
        if (permissions == null) {
            if (current == null) {
                throw new LicenceParser.DeprecatedLicenceFormatException("A licence without permissions: " + licence);
            }
            return current;
        }
        LicenceParser.LicenceTerms terms = new LicenceParser.LicenceTerms();
        for (int i = 0; i < permissions.length(); i++) {
            terms.permissions.add(LicencePermission.valueOf(permissions.optString(i)));
        }
        terms.type = LicenceParser.LicenceTerms.LicenceType.of(licence.optString("type"));
        JSONObject offer = licence.optJSONObject("offer");
        if (offer != null) {
            terms.offer = new LicenceParser.OfferTerms(offer.optString("id"), new LicenceParser.Price(offer.optString("price")));
        }
        return terms;
    }

    public LicenceReader(String key) {
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public final byte[] encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, this.key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text that the value holds: its hex digits decrypted with the key. */
    public final String read(String value) {
        byte[] data = new byte[value.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, this.key);
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
