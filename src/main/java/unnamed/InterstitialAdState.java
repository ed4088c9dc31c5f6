package unnamed;

/**
 * Whether an interstitial ad is on screen, so that no second one is started over it.
 */
public final class InterstitialAdState {
    private static final InterstitialAdState INSTANCE = new InterstitialAdState();

    public volatile boolean displaying;

    public static InterstitialAdState getInstance() {
        return INSTANCE;
    }
}
