package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's RequestConfigDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class RequestConfigDispatcher {
    private final String baseUrl;

    public RequestConfigDispatcher(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiRequest create() {
        return new ProtocolRequest(RequestType.requestConfig, HttpMethod.GET, baseUrl + "config");
    }
}
