package unnamed;

/**
 * The names of the app's features, as the offer screens tell the user which one needs an offer.
 */
public final class ConfigKeys {
    public static final String OFFLINE_FEATURE = "offline";

    private ConfigKeys() {
    }
}
