/*
 * Stand-in for InMobi's ad configuration (the ad SDK can't be had here): per ad unit, how many ads
 * a request asks for, how many to keep, the least to have before asking again and how long an ad
 * keeps; and whether impressions are tracked for viewability.
 */
package com.inmobi.ads;

public class AdConfig {
    public static class AdUnitConfig {
        private final int requestCount;
        private final int cacheLimit;
        private final int minAdCount;
        private final long expiry;

        public AdUnitConfig(int requestCount, int cacheLimit, int minAdCount, long expiry) {
            this.requestCount = requestCount;
            this.cacheLimit = cacheLimit;
            this.minAdCount = minAdCount;
            this.expiry = expiry;
        }

        public int getRequestCount() {
            return this.requestCount;
        }

        public int getCacheLimit() {
            return this.cacheLimit;
        }

        public int getMinAdCount() {
            return this.minAdCount;
        }

        public long getExpiry() {
            return this.expiry;
        }
    }

    /** The viewability settings of the impressions. */
    public static class AdRequestHandler {
        private final boolean trackingEnabled;

        public AdRequestHandler(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
        }

        public boolean isTrackingEnabled() {
            return this.trackingEnabled;
        }
    }
}
