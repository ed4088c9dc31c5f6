package com.garlemex.android.ui.chromecustomtabs.customtabsclient;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * {@link Service} that hands out one shared binder to every client that binds to it.
 */
public class KeepAliveService extends Service {

    /**
     * Static, so every bind, across all service instances, receives the same binder.
     */
    private static final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
