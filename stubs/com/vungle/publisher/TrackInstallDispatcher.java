package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's TrackInstallDispatcher, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class TrackInstallDispatcher {
    private final String baseUrl;

    public TrackInstallDispatcher(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiRequest create() {
        return new ProtocolRequest(RequestType.trackInstall, HttpMethod.POST, baseUrl + "trackInstall");
    }
}
