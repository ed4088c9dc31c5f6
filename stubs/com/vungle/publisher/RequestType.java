package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's RequestType, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public enum RequestType {
    requestLocalAd, requestStreamingAd, reportAd, requestConfig, sessionStart, sessionEnd, trackInstall, unfilledAd
}
