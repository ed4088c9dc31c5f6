package com.vungle.publisher;

import org.json.JSONException;

/**
 * Stand-in for the ad SDK's StreamingAdDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class StreamingAdDispatcher {
    private final String baseUrl;

    public StreamingAdDispatcher(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiRequest create(String adId, StreamingAd ad) throws JSONException {
        return new ProtocolRequest(RequestType.requestStreamingAd, HttpMethod.GET, baseUrl + "requestStreamingAd?adId=" + adId);
    }
}
