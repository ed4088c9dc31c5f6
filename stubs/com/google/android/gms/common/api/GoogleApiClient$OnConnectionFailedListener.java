/*
 * Stand-in for Google Play services' API client connection failure listener (Play services can't
 * be had here).
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface GoogleApiClient$OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
