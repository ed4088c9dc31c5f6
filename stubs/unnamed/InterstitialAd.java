package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad network's interstitial ad (ads are not rebuilt): a placement's full-screen
 * ad that has no creative; loaded, it shows nothing and is closed at once, as when the user closes
 * it, and its listener hears it.
 */
public final class InterstitialAd {
    /** Hears when the ad that was shown is closed. */
    public interface Listener {
        void onClosed();
    }

    public final String placement;
    private final Listener listener;
    private boolean loaded;
    private boolean released;

    public InterstitialAd(String placement, Listener listener) {
        this.placement = placement;
        this.listener = listener;
    }

    public void load(Activity activity) {
        this.loaded = !this.released;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show(Activity activity) {
        if (this.loaded && !this.released) {
            this.loaded = false;
            this.listener.onClosed();
        }
    }

    public void release() {
        this.released = true;
        this.loaded = false;
    }
}
