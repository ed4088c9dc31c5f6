package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's UnfilledAdDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class UnfilledAdDispatcher {
    private final String baseUrl;

    public UnfilledAdDispatcher(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiRequest create(long time) {
        return new ProtocolRequest(RequestType.unfilledAd, HttpMethod.POST, baseUrl + "unfilled?time=" + time);
    }
}
