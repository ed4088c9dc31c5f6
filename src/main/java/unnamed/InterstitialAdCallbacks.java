package unnamed;

import android.support.annotation.NonNull;

/**
 * What an interstitial ad's loader tells its screen.
 */
public final class InterstitialAdCallbacks {
    private InterstitialAdCallbacks() {
    }

    public interface Listener {
        void onLoadFailed();

        void onLoaded(@NonNull InterstitialAd interstitial);
    }
}
