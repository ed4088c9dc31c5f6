/*
 * Stand-in for InMobi's ad cache (the ad SDK can't be had here): the ads that came and are not
 * shown yet, by placement and keywords, in memory.
 */
package com.inmobi.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AdCache {
    private static final AdCache INSTANCE = new AdCache();
    private final List<Ad> ads = new ArrayList<>();

    static AdCache getInstance() {
        return INSTANCE;
    }

    synchronized void add(Ad ad) {
        this.ads.add(ad);
    }

    /** Adds the ads, up to the limit of ads of the type. */
    synchronized void addAds(List<Ad> newAds, int cacheLimit, String adType) {
        for (Ad ad : newAds) {
            int ofType = 0;
            for (Ad cached : this.ads) {
                ofType += adType.equals(cached.getAdType()) ? 1 : 0;
            }
            if (ofType < cacheLimit) {
                this.ads.add(ad);
            }
        }
    }

    synchronized int removeExpiredAds(String adType, long expiry) {
        int removed = 0;
        long now = System.currentTimeMillis();
        for (Iterator<Ad> it = this.ads.iterator(); it.hasNext(); ) {
            Ad ad = it.next();
            if (adType.equals(ad.getAdType()) && expiry > 0 && now - ad.getTimestamp() > expiry * 1000) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    synchronized List<Ad> getAds(long placementId, String keywords) {
        List<Ad> found = new ArrayList<>();
        for (Ad ad : this.ads) {
            if (ad.getPlacementId() == placementId && Objects.equals(ad.getKeywords(), keywords)) {
                found.add(ad);
            }
        }
        return found;
    }

    synchronized int countAds(long placementId, String keywords) {
        return getAds(placementId, keywords).size();
    }

    /** Takes the first ad of the placement out. */
    synchronized Ad getAd(long placementId, String keywords) {
        List<Ad> found = getAds(placementId, keywords);
        if (found.isEmpty()) {
            return null;
        }
        this.ads.remove(found.get(0));
        return found.get(0);
    }

    /** The ads that use the asset. */
    synchronized List<Ad> getAdsForAsset(String url, String keywords) {
        List<Ad> found = new ArrayList<>();
        for (Ad ad : this.ads) {
            if (ad.getAssetUrls().contains(url) && (keywords == null || keywords.equals(ad.getKeywords()))) {
                found.add(ad);
            }
        }
        return found;
    }

    synchronized List<Ad> findAdsForAsset(String url, String keywords) {
        return getAdsForAsset(url, keywords);
    }
}
