/*
 * Stand-in for Smart AdServer's native ad (the ad SDK can't be had here): the ad's title, the other
 * networks' ads that may serve it instead, the one that a mediation picked, and its click count.
 */
package com.smartadserver.android.library.model;

public class SASNativeAdElement {
    private final String title;
    private final SASMediationAdElement[] candidateMediationAds;
    private SASMediationAdElement selectedMediationAd;
    private int clickCount;

    public SASNativeAdElement(String title, SASMediationAdElement[] candidateMediationAds) {
        this.title = title;
        this.candidateMediationAds = candidateMediationAds;
    }

    public String getTitle() {
        return this.title;
    }

    public SASMediationAdElement[] getCandidateMediationAds() {
        return this.candidateMediationAds;
    }

    public void setSelectedMediationAd(SASMediationAdElement ad) {
        this.selectedMediationAd = ad;
    }

    public void triggerClickCount() {
        this.clickCount++;
    }
}
