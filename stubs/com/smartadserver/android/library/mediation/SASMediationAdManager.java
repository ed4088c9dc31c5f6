/*
 * Stand-in for Smart AdServer's mediation (the ad SDK can't be had here): it asks the other
 * networks of the candidates for an ad within the time. No other network's SDK is here, so each
 * candidate fails, and why is kept (getMediationErrors).
 */
package com.smartadserver.android.library.mediation;

import android.content.Context;

import com.smartadserver.android.library.model.SASMediationAdElement;

public abstract class SASMediationAdManager {
    private final Context context;
    private final StringBuilder errors = new StringBuilder();

    public SASMediationAdManager(Context context, Object adView) {
        this.context = context;
    }

    protected abstract void onAdClick();

    public SASMediationAdElement fetchAd(SASMediationAdElement[] candidates, long timeout) {
        for (SASMediationAdElement candidate : candidates) {
            this.errors.append(this.errors.length() == 0 ? "" : " | ").append(candidate.getNetworkName())
                    .append(": its SDK is not in the app");
        }
        return null;
    }

    public String getMediationErrors() {
        return this.errors.toString();
    }
}
