package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

/**
 * Loads an interstitial ad of the settings' placement for a screen from the ad network, and tells
 * the screen's listener on the main thread; the ads' events go to the app's bus.
 */
public final class InterstitialAdLoader implements AdLoader {
    private final Activity activity;
    private final InterstitialAdSettings settings;
    private final String placement;
    private final InterstitialAdCallbacks.Listener listener;
    private final EventBus2 eventBus;

    public InterstitialAdLoader(@NonNull Activity activity, @NonNull InterstitialAdSettings settings, @NonNull String placement,
                                @NonNull InterstitialAdCallbacks.Listener listener, @NonNull EventBus2 eventBus) {
        this.activity = activity;
        this.settings = settings;
        this.placement = placement;
        this.listener = listener;
        this.eventBus = eventBus;
    }

    @Override
    public final void load() {
        InterstitialAdState.getInstance().displaying = true;
        final InterstitialAd ad = new InterstitialAd(this.placement, new InterstitialAd.Listener() {
            @Override
            public void onClosed() {
                InterstitialAdLoader.this.eventBus.post(new AdEvent(AdEvent.Kind.DISPLAY, AdEvent.Format.INTERSTITIAL, AdEvent.Source.APP, AdEvent.Result.CLOSED));
                InterstitialAdLoader.this.activity.finish();
            }
        });
        ad.load(this.activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean loaded = ad.isLoaded();
                InterstitialAdLoader.this.eventBus.post(new AdEvent(AdEvent.Kind.REQUEST, AdEvent.Format.INTERSTITIAL, AdEvent.Source.APP,
                        loaded ? AdEvent.Result.LOADED : AdEvent.Result.FAILED));
                if (loaded) {
                    InterstitialAdLoader.this.listener.onLoaded(ad);
                } else {
                    InterstitialAdLoader.this.listener.onLoadFailed();
                }
            }
        });
    }
}
