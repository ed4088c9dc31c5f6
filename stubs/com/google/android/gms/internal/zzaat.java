/*
 * Stand-in for Google Play services' API client implementation (Play services can't be had here):
 * the scopes that its connection was granted (d), the calls that have not given their result yet
 * (i), and its listeners, told when the connection is made or fails.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class zzaat extends GoogleApiClient {
    public Set<String> d = Collections.emptySet();
    public final zzaby i = new zzaby();
    private final List<GoogleApiClient$ConnectionCallbacks> callbacks = new ArrayList<>();
    private final List<GoogleApiClient$OnConnectionFailedListener> failedListeners = new ArrayList<>();

    public void registerConnectionCallbacks(GoogleApiClient$ConnectionCallbacks listener) {
        this.callbacks.add(listener);
    }

    @Override
    public void registerConnectionFailedListener(GoogleApiClient$OnConnectionFailedListener listener) {
        this.failedListeners.add(listener);
    }

    public final void a(Bundle connectionHint) {
        for (GoogleApiClient$ConnectionCallbacks listener : this.callbacks) {
            listener.onConnected(connectionHint);
        }
    }

    public final void a(ConnectionResult result) {
        for (GoogleApiClient$OnConnectionFailedListener listener : this.failedListeners) {
            listener.onConnectionFailed(result);
        }
    }
}
