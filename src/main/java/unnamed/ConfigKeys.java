package unnamed;

/**
 * The names of the app's features, as the offer screens tell the user which one needs an offer.
 */
public final class ConfigKeys {
    public static final String OFFLINE_FEATURE = "offline";

    /** The player actions that an {@link ActionHandler} runs. */
    public static final String STOP = "stop";
    public static final String SKIP_NEXT = "skip_next";
    public static final String SKIP_PREVIOUS = "skip_previous";

    private ConfigKeys() {
    }
}
