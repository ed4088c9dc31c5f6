/*
 * Stand-in for Smart AdServer's orientation listener (the ad SDK can't be had here): told each time
 * the device's orientation is read anew.
 */
package com.smartadserver.android.library.ui.SphericalVideoView.OrientationProvider;

public interface SASOrientationProviderListener {
    void onOrientationUpdated();
}
