package unnamed;

/**
 * The names of the app's features, as the offer screens tell the user which one needs an offer;
 * an instance is the key of the offer texts that a restriction of that origin shows.
 */
public final class ConfigKeys {
    public static final String OFFLINE_FEATURE = "offline";

    /** The texts of the offer page that the app opens on its own. */
    public static final ConfigKeys OFFER_PAGE = new ConfigKeys(OfferOrigin.OFFER_PAGE);
    public static final ConfigKeys OFFLINE = new ConfigKeys(OfferOrigin.OFFLINE);

    public final OfferOrigin origin;

    /** The player actions that an {@link ActionHandler} runs. */
    public static final String STOP = "stop";
    public static final String SKIP_NEXT = "skip_next";
    public static final String SKIP_PREVIOUS = "skip_previous";

    public ConfigKeys(OfferOrigin origin) {
        this.origin = origin;
    }
}
