package unnamed;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

/**
 * The keys that the app reads its protected values with, from its settings.
 */
public final class LicenceKey {
    private LicenceKey() {
    }

    /** The key of the purchase payloads (the setting billing_payload_key). */
    public static final String DEFAULT = DZMidlet.instance.getString(R.string.billing_payload_key);
}
