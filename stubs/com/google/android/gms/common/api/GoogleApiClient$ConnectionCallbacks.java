/*
 * Stand-in for Google Play services' API client connection callbacks (Play services can't be had
 * here).
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface GoogleApiClient$ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
