package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's AdCallbackListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public interface AdCallbackListener {
    void onAdStart();

    void onAdEnd(String placementId, boolean playable);

    void onAdUnavailable(String message);

    void onAdPlayableChanged(boolean playable);
}
