/*
 * Decides, for each ad load, whether to answer from the shared ad cache, go to the network, or
 * both, and reports the outcome through an AdLoadListener. loadAd stores the request in adRequest
 * and sets hasCachedAd. requestFromNetwork starts a NetworkRequest whose callbacks land in
 * onResponse or onError, which read that same state to decide whether a failure is reported and
 * whether returned ads are served or only stored. Video asset downloads are started for cached or
 * fetched ads, and the asset listener notifies every placement whose cached ads use a finished
 * URL. Each loadAd call overwrites adRequest and hasCachedAd, so responses are handled against the
 * most recent request.
 */
package com.inmobi.ads;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.inmobi.commons.core.utilities.Logger;
import com.inmobi.commons.core.utilities.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for handling a request for an Ad. If a cached ad
 * is available, it returns that instead of making a request to the server.
 */
class AdRequestHandler implements NetworkRequest.ResponseListener {

    private static final String TAG = AdRequestHandler.class.getSimpleName();
    private static final String EVENT_CATEGORY_ADS = "ads";
    /**
     * True once the current load has already handed the listener an ad from the cache; the network
     * callbacks then stay silent on failure and store new ads instead of serving them.
     */
    private boolean hasCachedAd;
    @NonNull
    private final AdLoadListener listener;
    /**
     * The request being served; set by loadAd and read by the network and asset callbacks, null
     * before the first load and after resetCurrentRequest.
     */
    @Nullable
    private AdRequest adRequest;
    @NonNull
    private final AdCache cache;
    /**
     * Elapsed-realtime milliseconds when the last network call started, zero before any call; used
     * both for latency figures and for the minimum interval check.
     */
    private long requestStartTime;
    /**
     * Registered on one asset URL in downloadVideoAssets and removed from that URL on its first
     * callback, so each registration reports once.
     */
    private final AssetDownloadManager.AssetDownloadListener assetListener = new AssetDownloadManager.AssetDownloadListener() {
        @Override
        public void onDownloadSuccess(VideoAsset asset, boolean hasAssetCached, String clientRequestId) {
            AssetDownloadManager.getInstance().removeListener(asset.getUrl(), this);
            Map<String, Object> params = new HashMap<>();
            params.put("url", asset.getUrl());
            params.put("latency", asset.getLatency());
            params.put("size", SizeUtils.formatSize(asset.getSize()));
            params.put("clientRequestId", clientRequestId);
            // The cached flag only picks which event name is tracked; the placement notifications
            // below are the same either way.
            if (hasAssetCached) {
                listener.trackEvent(EVENT_CATEGORY_ADS, "GotCachedVideoAsset", params);
            } else {
                listener.trackEvent(EVENT_CATEGORY_ADS, "VideoAssetDownloaded", params);
            }
            List<Long> placementIds = new ArrayList<>();
            // Collects the distinct placements of every cached ad that uses this asset, plus the
            // current request's placement, so each placement is notified once even when several
            // ads share the URL.
            final List<Ad> ads = cache.findAdsForAsset(asset.getUrl(), adRequest == null ? null : adRequest.getKeywords());
            Logger.log(Logger.InternalLogLevel.INTERNAL, TAG, "Found " + ads.size() + " ads mapping to this asset");
            for (Ad ad : ads) {
                if (!placementIds.contains(ad.getPlacementId())) {
                    placementIds.add(ad.getPlacementId());
                }
            }
            if (!placementIds.contains(adRequest.getPlacementId())) {
                placementIds.add(adRequest.getPlacementId());
            }
            for (long placement : placementIds) {
                Logger.log(Logger.InternalLogLevel.INTERNAL, TAG, "Notifying ad unit with placement ID (" + placement + ")");
                listener.onAdAvailable(placement, true);
            }
        }

        @Override
        public void onDownloadFailed(VideoAsset asset, String clientRequestId) {
            AssetDownloadManager.getInstance().removeListener(asset.getUrl(), this);
            Map<String, Object> params = new HashMap<>();
            params.put("url", asset.getUrl());
            params.put("latency", asset.getLatency());
            params.put("size", SizeUtils.formatSize(asset.getSize()));
            listener.trackEvent(EVENT_CATEGORY_ADS, "VideoAssetDownloadFailed", params);
            List<Long> placementIds = new ArrayList<>();
            // Placements are gathered as on success, through getAdsForAsset here, and each one is
            // told its ad is not available.
            final List<Ad> ads = cache.getAdsForAsset(asset.getUrl(), adRequest == null ? null : adRequest.getKeywords());
            for (Ad ad : ads) {
                if (!placementIds.contains(ad.getPlacementId())) {
                    placementIds.add(ad.getPlacementId());
                }
            }
            if (!placementIds.contains(adRequest.getPlacementId())) {
                placementIds.add(adRequest.getPlacementId());
            }
            for (long placement : placementIds) {
                listener.onAdAvailable(placement, false);
            }
        }
    };

    /**
     * Uses the AdCache singleton, so every handler works on the same pool of ads.
     */
    public AdRequestHandler(AdLoadListener listener) {
        requestStartTime = 0L;
        hasCachedAd = false;
        this.listener = listener;
        this.cache = AdCache.getInstance();
    }

    /**
     * Marks the ad request as a preload request or not, unless it is already marked.
     *
     * @param adRequest The ad request to be marked.
     * @param isPreload Whether this ad request to be marked for pre load or not.
     */
    private void markPreloadRequest(@Nullable final AdRequest adRequest, boolean isPreload) {
        if (adRequest == null) {
            return;
        }
        Map<String, String> requestExtras = adRequest.getExtras();
        if (null == requestExtras) {
            requestExtras = new HashMap<>();
        }

        // An existing value wins, so a request first sent with "0" because the cache was empty
        // keeps "0" when getCachedAd later refetches it to top up the pool.
        if (!requestExtras.containsKey("preload-request")) {
            requestExtras.put("preload-request", isPreload ? "1" : "0");
            adRequest.setExtras(requestExtras);
        }
    }

    /**
     * The interval is in seconds and is converted to milliseconds; for example, minInterval 10
     * blocks a fetch until 10000 ms after requestStartTime. As requestStartTime starts at 0, the
     * first check passes unless the device has been up for less than minInterval seconds.
     */
    private boolean isWithinMinInterval(final int minInterval) {
        return SystemClock.elapsedRealtime() - requestStartTime < (minInterval * 1000);
    }

    @NonNull
    private String requestFromNetwork(AdRequest request, boolean isAdAvailableInCache) {
        markPreloadRequest(request, isAdAvailableInCache);
        AdRequestPayload requestPayload = new AdRequestPayload(request.getSiteId(),
                request.getPlacementId(), request.getUserIdProvider());
        requestPayload.setContextTag(request.getContextTag());
        requestPayload.setRequestParams(request.getRequestParams());
        requestPayload.setAdType(request.getAdType());
        requestPayload.setAdDisplayType(request.getAdDisplayType());
        requestPayload.setRequestCount(request.getAdConfig().getRequestCount());
        requestPayload.setExtras(request.getExtras());
        requestPayload.setAdDisplayType(request.getAdDisplayType());
        requestPayload.setKeywords(request.getKeywords());
        //the provided request timeout is in seconds & has to be converted to millis
        requestPayload.setRequestTimeout(request.getRequestTimeout() * 1000);
        requestPayload.setRequestTimeoutMillis(request.getRequestTimeout()*1000);
        // Recorded just before execute, so latency and the minimum interval are measured from the
        // start of this call.
        requestStartTime = SystemClock.elapsedRealtime();
        new NetworkRequest(requestPayload, this).execute();
        Map<String, Object> params = new HashMap<>();
        // The isPreloaded value is read back from the extras that markPreloadRequest filled above.
        params.put("isPreloaded", request.getPreloadRequest());
        params.put("clientRequestId", requestPayload.getClientRequestId());
        listener.trackEvent(EVENT_CATEGORY_ADS, "ServerCallInitiated", params);
        return requestPayload.getClientRequestId();
    }

    private void downloadVideoAssets(@Nullable final Ad ad) {
        int counter = 0;
        // A null ad or any other markup type does nothing, not even an availability call. The
        // listener is registered on the first asset URL only, while every URL is downloaded, so
        // completion callbacks arrive only for that first asset.
        if (ad != null && ad.getMarkupType().equalsIgnoreCase("inmobiJson")) {
            for (String url : ad.getAssetUrls()) {
                if (counter == 0) {
                    AssetDownloadManager.getInstance().addListener(url, assetListener);
                    counter++;
                }
                AssetDownloadManager.getInstance().download(url, ad.getClientRequestId());
            }
            // ad has no assets, notify the ad unit that it is available
            if (counter == 0) {
                listener.onAdAvailable(adRequest.getPlacementId(), true);
            }

        }
    }

    private void resetCurrentRequest() {
        // Clears only the request; loadAd resets hasCachedAd on its own.
        this.adRequest = null;
    }

    /**
     * Returns a cached ad for the given placement, requesting a new ad from the network
     * when the pool is running low.
     *
     * @param placementId       The placement id for which ad is requested.
     * @param adType            The ad type whose expired ads are removed from the cache.
     * @param adRequestKeywords The keywords of the ad request.
     * @param minCacheCount     The minimum number of ads to be cached in ad pool, if the remaining
     *                          count is not above this minimum a request for new ad is made
     * @param expiry            The time for which the ad pool is to be valid.
     * @return The cached {@link Ad}, or null if none is available.
     */
    @Nullable
    Ad getCachedAd(final long placementId, final String adType, @Nullable final String adRequestKeywords,
                   final int minCacheCount,final long expiry) {
        // Expired ads are pruned first, so the count and the ad picked below leave them out.
        int expiredAdCount = cache.removeExpiredAds(adType,expiry);
        if (expiredAdCount > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("count", Integer.valueOf(expiredAdCount));
            listener.trackEvent(EVENT_CATEGORY_ADS, "AdCacheAdExpired", params);
        }
        int numOfAdsInPool = cache.countAds(placementId, adRequestKeywords);
        // no ads in cache
        if (0 == numOfAdsInPool) {
            Logger.log(Logger.InternalLogLevel.INTERNAL, TAG, "No stored ads!");
        } else {
            Ad ad = cache.getAd(placementId, adRequestKeywords);
            if (ad != null) {
                // Marks this load as served from cache, so the top-up response is stored rather
                // than delivered.
                hasCachedAd = true;
                Map<String, Object> params = new HashMap<>();
                params.put("clientRequestId", ad.getClientRequestId());
                listener.trackEvent(EVENT_CATEGORY_ADS, "AdCacheHit", params);
                // The refill check counts the returned ad as used: with 3 ads and minCacheCount 2,
                // 3 - 1 = 2 reaches the threshold and a top-up fetch starts. It is skipped when
                // there is no current request.
                if (numOfAdsInPool - 1 <= minCacheCount && adRequest != null) {
                    // get next ad from server
                    requestFromNetwork(adRequest, true);
                }
                return ad;
            }
        }
        return null;
    }

    @Nullable
    Ad getFirstCachedAd(final long placementId, final String adType,
                        @Nullable final String adRequestKeywords, final long expire) {
        // Prunes expired ads, then returns the first remaining ad for the placement without
        // setting hasCachedAd or starting a fetch.
        int expiredAdCount = cache.removeExpiredAds(adType,expire);
        if (expiredAdCount > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("count", Integer.valueOf(expiredAdCount));
            listener.trackEvent(EVENT_CATEGORY_ADS, "AdCacheAdExpired", params);
        }
        final List<Ad> ads = cache.getAds(placementId, adRequestKeywords);
        if (ads != null && ads.size() > 0) {
            return ads.get(0);
        }
        return null;
    }

    /**
     * Load an ad for the specific placement ID.
     *
     * @param request The {@link AdRequest} which contains all the details of the ad like,
     *                pubId, placementId etc.
     * @return The request id associated with this ad request. May be null.
     */
    @Nullable
    public String loadAd(final AdRequest request) throws ShowAdException.owner {
        String clientRequestId = null;
        // Clearing and then storing the request makes every later callback refer to this load.
        resetCurrentRequest();
        hasCachedAd = false;
        this.adRequest = request;
        // The "int" ad type branches three ways on the cached count; every other type goes through
        // getCachedAd.
        if ("int".equals(adRequest.getAdType())) {
            final int expiredCount = cache.removeExpiredAds(adRequest.getAdType(),adRequest.getAdConfig().getExpiry());
            if (expiredCount > 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("count", Integer.valueOf(expiredCount));
                listener.trackEvent(EVENT_CATEGORY_ADS, "AdCacheAdExpired", params);
            }
            List<Ad> ads = cache.getAds(adRequest.getPlacementId(), adRequest.getKeywords());
            int cachedAdsCount = ads.size();
            // Empty pool: a fetch is needed, but it is refused with an exception if the last
            // network call began within the minimum interval, and then no listener callback is
            // made.
            if (cachedAdsCount == 0) {
                hasCachedAd = false;
                if (isWithinMinInterval(adRequest.getMinRequestInterval())) {
                    throw new ShowAdException.owner("Ignoring request to fetch an ad from the network sooner than the minimum request interval");
                } else {
                    Logger.log(Logger.InternalLogLevel.INTERNAL, TAG, "No ad available in cache; fetching an ad from the network");
                    clientRequestId = requestFromNetwork(adRequest, false);
                }
            } else if (cachedAdsCount < adRequest.getAdConfig().getMinAdCount()) {
                hasCachedAd = true;
                listener.onCachedAdAvailable(adRequest.getPlacementId(), true, ads.get(0), ads.get(0).getTimestamp());
                downloadVideoAssets(ads.get(0));
                if (isWithinMinInterval(adRequest.getMinRequestInterval())) {
                    throw new ShowAdException.owner("Ignoring request to fetch an ad from the network sooner than the minimum request interval");
                } else {
                    Logger.log(Logger.InternalLogLevel.INTERNAL, TAG, "Cache occupancy below threshold; fetching an ad from the network");
                    clientRequestId = requestFromNetwork(adRequest, true);
                }
            } else {
                // Pool at or above the minimum: no fetch is made, and the id returned is the
                // cached ad's own client request id.
                Logger.log(Logger.InternalLogLevel.INTERNAL, TAG, "Ad available in cache; signaling ad availability as true");
                hasCachedAd = true;
                clientRequestId = ads.get(0).getClientRequestId();
                listener.onCachedAdAvailable(adRequest.getPlacementId(), true, ads.get(0), ads.get(0).getTimestamp());
                downloadVideoAssets(ads.get(0));
            }
        } else {
            // Other types: a cache hit goes out through onAdReady, and a miss starts a fetch with
            // no interval check.
            final Ad ad = getCachedAd(
                    adRequest.getPlacementId(), adRequest.getAdType(),adRequest.getKeywords(),
                    adRequest.getAdConfig().getMinAdCount(),adRequest
                            .getAdConfig().getExpiry());
            if (null == ad) {
                clientRequestId = requestFromNetwork(adRequest, false);
            } else {
                clientRequestId = ad.getClientRequestId();
                listener.onAdReady(adRequest.getPlacementId(), ad);
                // Of these types, only "inlban" starts asset downloads on a cache hit.
                if ("inlban".equals(adRequest.getAdType())) {
                    downloadVideoAssets(ad);
                }
            }
        }
        return clientRequestId;
    }

    void cacheAd(Ad ad) {
        // Adds a single ad without the cache limit and ad type that onResponse passes to addAds.
        cache.add(ad);
    }

    @Override
    public void onResponse(NetworkResponse response) {
        // A null list means the body could not be parsed, and an empty list means the server sent
        // no ads. Both failures reach the listener only when this load has no cached ad, since
        // otherwise the caller already holds one.
        final List<Ad> ads = parseAds(response);
        if (null == ads) {
            Logger.log(Logger.InternalLogLevel.INTERNAL, TAG, "Could not parse ad response:" + response.getBody());
            if (!hasCachedAd) {
                listener.onAdRequestFailed(adRequest.getPlacementId(), new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR));
            }
        } else if (0 == ads.size()) {
            Logger.log(Logger.InternalLogLevel.INTERNAL, TAG, "Ad response received but no ad available:" + response.getBody());
            Map<String, Object> params = new HashMap<>();
            params.put("loadLatency", SystemClock.elapsedRealtime() - this.requestStartTime);
            listener.trackEvent(EVENT_CATEGORY_ADS, "ServerNoFill", params);
            if (!hasCachedAd) {
                listener.onAdRequestFailed(adRequest.getPlacementId(), new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("numberOfAdsReturned", ads.size());
            params.put("loadLatency", SystemClock.elapsedRealtime() - this.requestStartTime);
            listener.trackEvent(EVENT_CATEGORY_ADS, "ServerFill", params);
            // Only the first ad's markup type chooses the handling for the whole batch.
            final String markupType = ads.get(0).getMarkupType();
            final Ad ad = ads.get(0);
            if (markupType != null) {
                // Uppercasing with a fixed locale makes the match ignore case whatever the device
                // locale is; a null markup type skips all handling.
                switch (markupType.toUpperCase(Locale.ENGLISH)) {
                    case "HTML":
                    case "PUBJSON":
                        // without a cached ad, the first ad is served now and only the rest is stored
                        if (!hasCachedAd) {
                            cache.addAds(ads.subList(1, ads.size()), adRequest
                                    .getAdConfig().getCacheLimit(), adRequest.getAdType());
                            listener.onAdReady(adRequest.getPlacementId(), ad);
                        } else {
                            // A cached ad was already delivered, so every returned ad goes into
                            // the cache.
                            cache.addAds(ads
                                    .subList(0, ads.size()), adRequest.getAdConfig().getCacheLimit(), adRequest.getAdType());
                        }
                        break;
                    case "INMOBIJSON":
                        // For "int", all ads are cached and the first is announced only if nothing
                        // came from the cache; its assets are downloaded either way.
                        if ("int".equals(adRequest.getAdType())) {
                            cache.addAds(ads.subList(0, ads.size()), adRequest
                                    .getAdConfig().getCacheLimit(), adRequest.getAdType());
                            if (!hasCachedAd) {
                                listener.onCachedAdAvailable(adRequest.getPlacementId(), true, ad, ad.getTimestamp());
                            }
                            downloadVideoAssets(ads.get(0));
                        } else if ("inlban".equals(adRequest.getAdType())) {
                            // For "inlban", ads are cached first; without a prior cached delivery,
                            // the pool is asked again and that ad is served, with the first
                            // returned ad used if the pool gives none.
                            cache.addAds(ads, adRequest
                                    .getAdConfig().getCacheLimit(), adRequest.getAdType());
                            Ad readyAd = ad;
                            if (!hasCachedAd) {
                                final Ad ad1 = cache.getAd(adRequest.getPlacementId(),
                                        adRequest.getKeywords());
                                readyAd = ad1 != null ? ad1
                                        : ad;
                                listener.onAdReady(adRequest.getPlacementId(), readyAd);
                            }
                            downloadVideoAssets(readyAd);
                        } else {
                            // Other ad types are not cached here; only asset downloads start.
                            downloadVideoAssets(ad);
                        }
                        break;
                    default:
                        Logger.log(Logger.InternalLogLevel.INTERNAL, TAG, "Unknown markup type = " + markupType);
                        break;
                }
            }
        }
    }

    /**
     * Reports hasCachedAd, which only a cache hit in loadAd or getCachedAd sets, never a network
     * fill.
     */
    public boolean isAdFetched() {
        return hasCachedAd;
    }

    boolean hasAdInCache(long placementId, @Nullable String keywords) {
        // Counts without pruning, so an expired ad not yet removed still counts.
        int ads = cache.countAds(placementId, keywords);
        return ads != 0;
    }

    @Override
    public void onError(NetworkResponse response) {
        // With a cached ad already delivered, a failed top-up is dropped entirely, including its
        // tracking event.
        if (!hasCachedAd) {
            Map<String, Object> params = new HashMap<>();
            params.put("errorCode", String.valueOf(response.getError().getCode().getValue()));
            params.put("reason", response.getError().getReason());
            params.put("loadLatency", SystemClock.elapsedRealtime() - requestStartTime);
            listener.trackEvent(EVENT_CATEGORY_ADS, "ServerError", params);
            listener.onAdRequestFailed(adRequest.getPlacementId(), response.getStatus());
        }
    }

    protected List<Ad> parseAds(NetworkResponse response) {
        final List<Ad> parsedAds = new ArrayList<>();
        String requestId;
        try {
            // The body must be a JSON object with a requestId string and an ads array; any JSON
            // error is tracked as a parsing error and returns null, which onResponse treats like
            // an unparseable body.
            JSONObject responseObject = new JSONObject(response.getBody());
            requestId = responseObject.getString("requestId").trim();
            final JSONArray adArray = responseObject.getJSONArray("ads");
            if (adArray != null) {
                // At most the payload's max ads are read. Each ad id is the requestId, an
                // underscore and the array index, so entries that fail to parse leave gaps, for
                // example ids "r_0" and "r_2".
                final int total = Math.min(response.getRequestPayload().getMaxAds(),
                        adArray.length());
                for (int i = 0; i < total; i++) {
                    final Ad ad = Ad.AdParser.parse(adArray.getJSONObject(i), response
                            .getRequestPayload().getAdFormat(), response.getRequestPayload()
                            .getCacheLimit(), response.getRequestPayload().getExpiry(), requestId + "_" + i, response.getRequestPayload().getClientRequestId());
                    if (ad != null) {
                        parsedAds.add(ad);
                    }
                }
                // Null only when entries were read but none parsed; an empty array, or a max of
                // zero, gives an empty list, which onResponse reports as no fill.
                if (total > 0) {
                    if (parsedAds.isEmpty()) {
                        return null;
                    }
                }
            }
        } catch (JSONException exception) {
            Logger.log(Logger.InternalLogLevel.INTERNAL, TAG, "Error while parsing ad response.", exception);
            Map<String, Object> params = new HashMap<>();
            params.put("errorCode", "ParsingError");
            params.put("reason", exception.getLocalizedMessage());
            params.put("loadLatency", SystemClock.elapsedRealtime() - requestStartTime);
            listener.trackEvent(EVENT_CATEGORY_ADS, "ServerError", params);
            return null;
        }
        return parsedAds;

    }

    public interface AdLoadListener {

        /**
         * Called with true or false when tracked asset downloads finish, and with true at once for
         * a cached ad that has no assets.
         */
        void onAdAvailable(long placementId, boolean advailability);

        void onAdReady(long placementId, Ad ad);

        /**
         * Used for the "int" ad type, whether the announced ad came from the cache or from a fresh
         * response.
         */
        void onCachedAdAvailable(long placementId, boolean isAdAvailable, Ad ad, long timeStamp);

        void trackEvent(String category, String type, Map<String, Object> params);

        void onAdRequestFailed(long placementId, InMobiAdRequestStatus status);

    }

}
