package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's SessionStartDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class SessionStartDispatcher {
    private final String baseUrl;

    public SessionStartDispatcher(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiRequest create(long startTime) {
        return new ProtocolRequest(RequestType.sessionStart, HttpMethod.POST, baseUrl + "sessionStart?start=" + startTime);
    }
}
