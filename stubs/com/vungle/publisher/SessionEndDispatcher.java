package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's SessionEndDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class SessionEndDispatcher {
    private final String baseUrl;

    public SessionEndDispatcher(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiRequest create(long startTime, long endTime) {
        return new ProtocolRequest(RequestType.sessionEnd, HttpMethod.POST, baseUrl + "sessionEnd?start=" + startTime + "&end=" + endTime);
    }
}
