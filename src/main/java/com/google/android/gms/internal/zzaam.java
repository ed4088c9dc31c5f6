package com.google.android.gms.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Hands its API keys to the API manager in {@link #a()} and withdraws them in {@link #b()}.
 */
public class zzaam extends zzaae {

    // The keys of the APIs handled through this instance
    com.google.android.gms.common.util.zza<zzzz<?>> d = new com.google.android.gms.common.util.zza<>();

    // The API manager that the app shares
    private zzaax f = zzaax.a();

    @Override
    public final void a() {
        super.a();
        // Nothing is registered when there are no keys, leaving any other registration in place.
        if (!d.isEmpty()) {
            // Register this instance and its keys with the manager
            zzaax manager = this.f;
            synchronized (zzaax.b) {
                // Re-registering the same instance keeps the manager's key set unchanged.
                if (manager.g != this) {
                    manager.g = this;
                    manager.h.clear();
                    manager.h.addAll(d);
                }
            }
        }
    }

    @Override
    protected final void a(ConnectionResult result, int code) {
        f.b(result, code);
    }

    @Override
    public final void b() {
        super.b();
        // Unregister this instance from the manager
        zzaax manager = this.f;
        synchronized (zzaax.b) {
            // Only the instance currently registered clears the manager's keys, so another
            // instance's keys survive.
            if (manager.g == this) {
                manager.g = null;
                manager.h.clear();
            }
        }
    }

    @Override
    protected final void c() {
        f.c();
    }
}
