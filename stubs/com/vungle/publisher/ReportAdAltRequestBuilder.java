package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ReportAdAltRequestBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public abstract class ReportAdAltRequestBuilder {
    public abstract ApiRequest buildFor(AltAd ad);
}
