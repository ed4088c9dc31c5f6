package unnamed;

/**
 * The interstitial ads' settings: the ad network's placement, and how long a load may take.
 */
public final class InterstitialAdSettings {
    public String placement = "interstitial";
    public long timeoutMillis = 5000L;
}
