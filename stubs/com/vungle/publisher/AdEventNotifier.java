package com.vungle.publisher;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's AdEventNotifier, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdEventNotifier {
    public AdImage adImage;
    public EventBus2 eventBus;
    public Logger2 logger;
    public AdCallbackListener listener;
    public String placementId;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void notifyAdStart() {
        handler.post(new AdStartRunnable(this));
    }

    public void notifyAdEnd(boolean playable) {
        handler.post(new AdEndRunnable(this, playable));
    }

    public void notifyAdUnavailable(String message) {
        handler.post(new AdUnavailableRunnable(this, message));
    }
}
