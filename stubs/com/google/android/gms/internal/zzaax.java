/*
 * Stand-in for Google Play services' API manager (Play services can't be had here): it connects
 * API holders (a connection succeeds where the Play services package is installed, else it fails
 * with error 1, service missing), keeps the screen part that resolves failures (g) with the keys
 * it watches (h), and the sign-in of each key (f).
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class zzaax implements Handler.Callback {
    static final Object b = new Object();
    private static zzaax instance;

    Context c;
    final AtomicInteger e = new AtomicInteger();
    final Map<zzzz<?>, zza> f = new ConcurrentHashMap<>();
    zzaam g;
    final Set<zzzz<?>> h = new HashSet<>();
    final Handler i = new Handler(Looper.getMainLooper(), this);
    private ConnectionResult failure;

    public static zzaax a() {
        synchronized (b) {
            if (instance == null) {
                instance = new zzaax();
            }
            return instance;
        }
    }

    public final Task<Void> a(Collection<? extends zzaaj<?>> holders) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Map<zzzz<?>, ConnectionResult> results = new HashMap<>();
        boolean failed = false;
        for (zzaaj<?> holder : holders) {
            this.c = holder.context.getApplicationContext();
            int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(holder.context);
            results.put(holder.getApiKey(), code == 0 ? ConnectionResult.zzayj : new ConnectionResult(code));
            failed |= code != 0;
        }
        if (failed) {
            source.b(new com.google.android.gms.common.api.zzb(results));
        } else {
            source.a(null);
        }
        return source.a();
    }

    /** A connection failure that the watching screen part couldn't resolve: kept to report. */
    final void b(ConnectionResult result, int code) {
        this.failure = result;
    }

    /** The failure is resolved: the watched keys connect again. */
    final void c() {
        this.failure = null;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 10) {
            // signed out: the sign-ins of the keys are dropped
            this.f.clear();
            return true;
        }
        return false;
    }

    static final class zza {
        zzb f;
    }

    static final class zzb {
        zzbai g;
    }
}
