/*
 * Stand-in for Smart AdServer's mediation ad (the ad SDK can't be had here): another network's ad
 * that a mediation picked, by its network's name.
 */
package com.smartadserver.android.library.model;

public class SASMediationAdElement {
    private final String networkName;

    public SASMediationAdElement(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return this.networkName;
    }
}
