package com.vungle.publisher;

import org.json.JSONException;

/**
 * Stand-in for the ad SDK's StreamingAdDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class StreamingAdDispatcher {
    public abstract ApiRequest create(String adId, StreamingAd ad) throws JSONException;
}
