/*
 * Refuses every client operation by rethrowing one exception created in the constructor, so no
 * method here returns normally or changes any state.
 */
package com.google.android.gms.internal;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * A GoogleApiClient whose methods all throw an UnsupportedOperationException built from the
 * given message.
 */
public class zzaap extends GoogleApiClient {

    /**
     * Created once and rethrown by each method, so every throw is the same instance and carries
     * the stack trace recorded at construction, not at the failing call.
     */
    private final UnsupportedOperationException a;

    /**
     * The message is passed unchanged to the exception; a null message gives an exception without
     * detail.
     */
    public zzaap(String unsupportedFeatureUsed) {
        a = new UnsupportedOperationException(unsupportedFeatureUsed);
    }

    @Override
    public ConnectionResult blockingConnect() {
        throw a; // UNSUPPORTED
    }

    /**
     * Throws before reading timeout or unit, so invalid arguments never raise a different error.
     */
    public ConnectionResult blockingConnect(long timeout, @NonNull TimeUnit unit) {
        throw a; // UNSUPPORTED
    }

    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        throw a; // UNSUPPORTED
    }

    @Override
    public void connect() {
        throw a; // UNSUPPORTED
    }

    @Override
    public void disconnect() {
        throw a; // UNSUPPORTED
    }

    public void registerConnectionCallbacks(@NonNull GoogleApiClient$ConnectionCallbacks listener) {
        throw a; // UNSUPPORTED
    }

    @Override
    public void registerConnectionFailedListener(@NonNull
                                                         GoogleApiClient$OnConnectionFailedListener listener) {
        throw a; // UNSUPPORTED
    }

    @Override
    public void unregisterConnectionFailedListener(@NonNull
                                                           GoogleApiClient$OnConnectionFailedListener listener) {
        throw a; // UNSUPPORTED
    }

    /**
     * Throws even for a null api, since the argument is never read.
     */
    public boolean hasConnectedApi(@NonNull Api<?> api) {
        throw a; // UNSUPPORTED
    }

    @Override
    public boolean isConnected() {
        throw a; // UNSUPPORTED
    }

    @Override
    public boolean isConnecting() {
        throw a; // UNSUPPORTED
    }

    /**
     * Throws instead of writing anything, so callers dumping diagnostic state cannot use this
     * client.
     */
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer,
                     String[] args) {
        throw a; // UNSUPPORTED
    }
}
