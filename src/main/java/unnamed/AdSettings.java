package unnamed;

/**
 * The settings of the app's ads.
 */
public final class AdSettings {
    public final InterstitialAdSettings interstitial = new InterstitialAdSettings();
}
