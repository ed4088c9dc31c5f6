/*
 * Stand-in for Google Play services' API client (Play services can't be had here): it makes the
 * clients of the APIs added to it, keeps the connection state that connect() and disconnect() set
 * (a blocking connect needs the Play services package), and reaches no service.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GoogleApiClient {
    private final Context context;
    private final Map<Api$zzc<?>, Api$zzb> clients;
    private final List<GoogleApiClient$OnConnectionFailedListener> failedListeners = new ArrayList<>();
    private boolean connected;

    protected GoogleApiClient() {
        this(null, new HashMap<Api$zzc<?>, Api$zzb>());
    }

    GoogleApiClient(Context context, Map<Api$zzc<?>, Api$zzb> clients) {
        this.context = context;
        this.clients = clients;
    }

    public void connect() {
        this.connected = true;
    }

    /** Connects where the Play services package is installed, else gives its availability error. */
    public ConnectionResult blockingConnect() {
        int code = this.context == null ? 0 : GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context);
        if (code != 0) {
            return new ConnectionResult(code);
        }
        connect();
        return ConnectionResult.zzayj;
    }

    public void disconnect() {
        this.connected = false;
    }

    /** Signs the default account out and connects again; the result is ready at once. */
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        disconnect();
        connect();
        return new com.google.android.gms.internal.zzaaf.zza<Status>(new Status(0));
    }

    public boolean isConnected() {
        return this.connected;
    }

    public boolean isConnecting() {
        return false;
    }

    public Context getContext() {
        return this.context;
    }

    @SuppressWarnings("unchecked")
    public <C extends Api$zzb> C zza(Api$zzc<C> key) {
        C client = (C) this.clients.get(key);
        if (client == null) {
            throw new IllegalArgumentException("the API of this key was not added to the client");
        }
        return client;
    }

    public void registerConnectionFailedListener(GoogleApiClient$OnConnectionFailedListener listener) {
        this.failedListeners.add(listener);
    }

    public void unregisterConnectionFailedListener(GoogleApiClient$OnConnectionFailedListener listener) {
        this.failedListeners.remove(listener);
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("connected=").println(this.connected);
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api$zzc<?>, Api$zzb> clients = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            this.clients.put(api.zzvg(), api.zzve().a(this.context, options));
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this.context, this.clients);
        }
    }
}
