/*
 * Holds the settings for one ad request as mutable fields, each reached through a plain getter and
 * setter. The request handler reads them to build the network payload and to query the ad cache.
 * No field is checked or given a default, apart from the primitives starting at zero. The extras
 * map also stores the preload flag that getPreloadRequest reads back.
 */
package com.inmobi.ads;

import com.inmobi.commons.core.utilities.uid.UserIdProvider;

import java.util.Map;

/**
 * This class encapsulates all data members required to make an ad request
 */
final class AdRequest {

    private long placementId;
    private String siteId;
    private String adType;
    private String contextTag;
    private Map<String, String> requestParams;
    private String adDisplayType;
    /**
     * Per-unit configuration that supplies request count, minimum ad count, cache limit and
     * expiry; the handler reads it without a null check, so it must be set before a load.
     */
    private AdConfig.AdUnitConfig adConfig;
    private UserIdProvider userIdProvider;
    /**
     * Free-form key/value extras sent with the request; the handler may replace a missing map with
     * a new one that carries a preload-request entry.
     */
    private Map<String, String> extras;
    private String keywords;
    /**
     * Timeout in seconds; the handler multiplies it by 1000 before putting it on the payload.
     */
    private int requestTimeout;
    /**
     * Minimum gap in seconds between network fetches, compared in the handler against elapsed
     * realtime in milliseconds.
     */
    private int minRequestInterval;
    public String getAdDisplayType() {
        return adDisplayType;
    }

    public void setAdDisplayType(final String adDisplayType) {
        this.adDisplayType = adDisplayType;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(final Map<String, String> extras) {
        this.extras = extras;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(final String adType) {
        this.adType = adType;
    }

    public AdConfig.AdUnitConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(final AdConfig.AdUnitConfig adConfig) {
        this.adConfig = adConfig;
    }

    public UserIdProvider getUserIdProvider() {
        return this.userIdProvider;
    }

    public void setUserIdProvider(UserIdProvider userIdProvider) {
        this.userIdProvider = userIdProvider;
    }

    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(final Map<String, String> requestParams) {
        this.requestParams = requestParams;
    }

    public String getContextTag() {
        return contextTag;
    }

    public void setContextTag(final String contextTag) {
        this.contextTag = contextTag;
    }

    public long getPlacementId() {
        return placementId;
    }

    public void setPlacementId(final long placementId) {
        this.placementId = placementId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(final String siteId) {
        this.siteId = siteId;
    }

    /**
     * Falls back to "0" only when there is no extras map at all; when a map exists, its
     * preload-request value is returned, which is null if that key was never set.
     */
    public String getPreloadRequest() {
        return (this.extras != null) ? this.extras.get("preload-request") : "0";
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public void setMinRequestInterval(int minRequestInterval) {
        this.minRequestInterval = minRequestInterval;
    }

    public int getMinRequestInterval() {
        return minRequestInterval;
    }
}
