package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's ReportAdAltRequestBuilder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ReportAdAltRequestBuilder {
    private final String baseUrl;

    public ReportAdAltRequestBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiRequest buildFor(AltAd ad) {
        return new ProtocolRequest(RequestType.reportAd, HttpMethod.POST, baseUrl + "reportAd");
    }
}
