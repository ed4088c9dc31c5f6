/*
 * Stand-in for InMobi's ad (the ad SDK can't be had here): one ad of a server response, with its
 * placement, request ids, markup type, video assets, type, keywords and when it came.
 */
package com.inmobi.ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Ad {
    private final long placementId;
    private final String impressionId;
    private final String clientRequestId;
    private final String markupType;
    private final List<String> assetUrls;
    private final String adType;
    private final String keywords;
    private final long timestamp;
    private final long expiry;

    Ad(long placementId, String impressionId, String clientRequestId, String markupType, List<String> assetUrls,
       String adType, String keywords, long timestamp, long expiry) {
        this.placementId = placementId;
        this.impressionId = impressionId;
        this.clientRequestId = clientRequestId;
        this.markupType = markupType;
        this.assetUrls = assetUrls;
        this.adType = adType;
        this.keywords = keywords;
        this.timestamp = timestamp;
        this.expiry = expiry;
    }

    public long getPlacementId() {
        return this.placementId;
    }

    public String getClientRequestId() {
        return this.clientRequestId;
    }

    public String getMarkupType() {
        return this.markupType;
    }

    public List<String> getAssetUrls() {
        return this.assetUrls;
    }

    public String getAdType() {
        return this.adType;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /** Whether it is older than its expiry (in seconds). */
    boolean isExpired(long now) {
        return this.expiry > 0 && now - this.timestamp > this.expiry * 1000;
    }

    static final class AdParser {
        private AdParser() {
        }

        /** The ad of the response's JSON, or null when it lacks its placement or markup. */
        static Ad parse(JSONObject json, String adType, int cacheLimit, long expiry, String impressionId, String clientRequestId) {
            if (!json.has("placementId") || !json.has("markupType")) {
                return null;
            }
            List<String> assets = new ArrayList<>();
            JSONArray urls = json.optJSONArray("assetUrls");
            for (int i = 0; urls != null && i < urls.length(); i++) {
                assets.add(urls.optString(i));
            }
            return new Ad(json.optLong("placementId"), impressionId, clientRequestId, json.optString("markupType"), assets,
                    adType, json.optString("keywords", null), System.currentTimeMillis(), expiry);
        }
    }
}
