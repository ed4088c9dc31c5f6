/*
 * Stand-in for InMobi's ad request payload (the ad SDK can't be had here): what an ad request
 * sends, with its own client request id.
 */
package com.inmobi.ads;

import com.inmobi.commons.core.utilities.uid.UserIdProvider;

import java.util.Map;
import java.util.UUID;

public class AdRequestPayload {
    private final String siteId;
    private final long placementId;
    private final UserIdProvider userIdProvider;
    private final String clientRequestId = UUID.randomUUID().toString();
    private String contextTag;
    private Map<String, String> requestParams;
    private String adType;
    private String adDisplayType;
    private int requestCount = 1;
    private Map<String, String> extras;
    private String keywords;
    private int requestTimeout;

    AdRequestPayload(String siteId, long placementId, UserIdProvider userIdProvider) {
        this.siteId = siteId;
        this.placementId = placementId;
        this.userIdProvider = userIdProvider;
    }

    void setContextTag(String contextTag) {
        this.contextTag = contextTag;
    }

    void setRequestParams(Map<String, String> requestParams) {
        this.requestParams = requestParams;
    }

    void setAdType(String adType) {
        this.adType = adType;
    }

    void setAdDisplayType(String adDisplayType) {
        this.adDisplayType = adDisplayType;
    }

    void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    void setRequestTimeout(int millis) {
        this.requestTimeout = millis;
    }

    void setRequestTimeoutMillis(int millis) {
        this.requestTimeout = millis;
    }

    long getPlacementId() {
        return this.placementId;
    }

    String getClientRequestId() {
        return this.clientRequestId;
    }

    int getMaxAds() {
        return this.requestCount;
    }

    String getAdFormat() {
        return this.adType;
    }

    /** As many ads are kept as are asked for. */
    int getCacheLimit() {
        return this.requestCount;
    }

    /** How long the response's ads keep (in seconds); 0, none given, for as long as they are cached. */
    long getExpiry() {
        return 0;
    }
}
