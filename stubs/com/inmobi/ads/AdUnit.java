/*
 * Stand-in for InMobi's ad unit (the ad SDK can't be had here): what an ad unit tells its listener,
 * and the viewability parameters (levels and slicers) that a tracker takes.
 */
package com.inmobi.ads;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

abstract class AdUnit {
    interface Listener {
        void onAdLoadSucceeded(AdUnit unit);

        void onAdLoadFailed(AdUnit unit, InMobiAdRequestStatus status);

        void onAdDisplayed(AdUnit unit);

        void onAdDisplayFailed(AdUnit unit);
    }

    static final class MoatParams {
        private MoatParams() {
        }

        /** level1, level2... and slicer1, slicer2... from the arrays, in order. */
        static Map<String, String> build(String levelKey, String slicerKey, JSONArray levels, JSONArray slicers) {
            Map<String, String> params = new HashMap<>();
            for (int i = 0; levels != null && i < levels.length(); i++) {
                params.put(levelKey + (i + 1), levels.optString(i));
            }
            for (int i = 0; slicers != null && i < slicers.length(); i++) {
                params.put(slicerKey + (i + 1), slicers.optString(i));
            }
            return params;
        }
    }
}
