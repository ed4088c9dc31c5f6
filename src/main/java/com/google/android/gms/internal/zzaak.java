/*
 * Connects a set of API clients through the shared manager held in d and tracks the outcome under
 * the lock f. a() starts the attempt, and listener a fills o with one result per API key. The
 * optional sign-in pass started by a(zzabq) fills p through listener b, and whichever of the two
 * finishes second merges p into o. A non-null o with a null r means connected: queued calls in m
 * are then replayed and the callbacks e are told, while a non-null r ends the attempt. Blocking
 * connects wait on the condition i, which each completion and c() signal.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api$zza;
import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.Api$zzc;
import com.google.android.gms.common.api.Api$zze;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

/**
 * A client that connects its APIs through the shared API manager instead of keeping its own
 * connections. Calls made before the connection has completed are queued.
 */
public class zzaak implements zzabc {
    /**
     * Guards every mutable field below. h(), d() and a(key) lock it again while callers already
     * hold it, so the lock passed in must be reentrant.
     */
    private final Lock f;
    /**
     * Looper whose thread receives the manager's completion callbacks; it is wrapped in zzadb when
     * the listeners are registered.
     */
    private final Looper g;
    /**
     * Created from f. Blocking connects wait on it, and the completion listeners and c() signal
     * it.
     */
    private final Condition i;
    private final com.google.android.gms.common.zze h;
    private final zzaat e;
    /**
     * Maps each Api to whether it is optional (true). Lookups unbox the value, so every Api in use
     * needs an entry here.
     */
    private final Map<Api<?>, Boolean> c;
    private final com.google.android.gms.common.internal.zzg j;
    /**
     * When true, calls whose API still reports code 4 fail at once with a sign-in intent, and code
     * 4 failures are ranked separately when r is chosen.
     */
    private final boolean k;
    /**
     * When true, failing results are mapped holder by holder, and access$5800 rewrites some of
     * them to code 16; otherwise the exception's whole map is taken.
     */
    private final boolean l;
    /**
     * Calls made while not connected. They are drained through b() on connect and cancelled by
     * c().
     */
    private final Queue<zzaad$zza<?, ?>> m = new LinkedList<>();
    private final zzaax d;
    /**
     * Subset of a holding the clients whose zzrd() was true. Only these take part in the sign-in
     * pass and in g().
     */
    private final Map<Api$zzc<?>, zzaaj<?>> b = new HashMap<>();
    /**
     * One holder per client key, filled in the constructor only.
     */
    private final Map<Api$zzc<?>, zzaaj<?>> a = new HashMap<>();

    /**
     * True from a() until c() or a failed connect. Both listeners discard results that arrive
     * while it is false.
     */
    private boolean n;
    /**
     * Failure chosen for the current connect, or null; together with o it decides d().
     */
    private ConnectionResult r;
    /**
     * Per-API results of the main connect, null until listener a runs.
     */
    private Map<zzzz<?>, ConnectionResult> o;
    /**
     * Results of the sign-in pass, kept here until o exists to merge them into.
     */
    private Map<zzzz<?>, ConnectionResult> p;
    /**
     * Listener of the running sign-in pass, kept so its callback can be released if the pass is
     * dropped.
     */
    private b q;

    public zzaak(Context context, Lock lock, Looper looper, com.google.android.gms.common.zze availability,
                 Map<Api$zzc<?>, Api$zze> apiClients, com.google.android.gms.common.internal.zzg clientSettings,
                 Map<Api<?>, Boolean> apiOptionals, Api$zza<? extends zzbai, zzbaj> apiSignInBuilder,
                 ArrayList<zzaag> clientConfigs, zzaat callbacks, boolean autoResolve) {
        this.f = lock;
        this.g = looper;
        this.i = lock.newCondition();
        this.h = availability;
        this.e = callbacks;
        this.c = apiOptionals;
        this.j = clientSettings;
        this.k = autoResolve;

        // Map each client key to its Api
        Map<Api$zzc<?>, Api<?>> apiKeys = new HashMap<>();
        for (Api<?> api : apiOptionals.keySet()) {
            apiKeys.put(api.zzvg(), api);
        }

        // Index the client configs so they can be looked up by Api
        Map<Object, zzaag> configs = new HashMap<>();
        for (zzaag config : clientConfigs) {
            configs.put(config.a, config);
        }

        // Example: one optional sign-in API plus one API without sign-in gives hasSignIn true,
        // allSignIn false and anyRequiredSignIn false, so l is true. A single required sign-in API
        // makes l false.
        boolean hasSignIn = false;
        boolean allSignIn = true;
        boolean anyRequiredSignIn = false;

        // Create client holders
        for (Map.Entry<Api$zzc<?>, Api$zze> entry : apiClients.entrySet()) {

            Api<?> api = apiKeys.get(entry.getKey());
            Api$zze client = entry.getValue();

            if (client.zzvh()) {
                hasSignIn = true;
                if (!apiOptionals.get(api)) {
                    anyRequiredSignIn = true;
                }
            } else {
                allSignIn = false;
            }

            // Create the holder
            zzaaj holder = new zzaaj(context, api, looper,
                    client, configs.get(api), clientSettings, apiSignInBuilder);

            this.a.put(entry.getKey(), holder);
            if (client.zzrd()) {
                this.b.put(entry.getKey(), holder);
            }
        }

        // Sign-in errors are resolved per API only when every sign-in API is optional and some
        // APIs need no sign-in at all
        l = hasSignIn && !allSignIn && !anyRequiredSignIn;

        d = zzaax.a();

    }

    /**
     * Reads only o, so sign-in results count only after they have been merged. Returns null before
     * any connect has produced results or when the key has no holder.
     */
    @Nullable
    private ConnectionResult a(@NonNull Api$zzc<?> key) {
        f.lock();
        try {
            zzaaj<?> holder = a.get(key);
            if (o == null || holder == null) {
                return null;
            }
            ConnectionResult result = o.get(holder.getApiKey());
            return result;
        } finally {
            f.unlock();
        }
    }

    // Whether a failed optional sign-in API is reported with error 16 instead of its own result
    static boolean access$5800(zzaak client, zzaaj<?> holder, ConnectionResult result) {
        // Example: an optional sign-in API whose failure has no resolution, but whose code the
        // availability checker calls user resolvable, is reported as 16. A required API, or a
        // failure with a resolution, keeps its own result.
        return !result.isSuccess()
                && !result.hasResolution()
                && client.c.get(holder.getApi())
                && holder.a.zzvh()
                && client.h.isUserResolvableError(result.getErrorCode());
    }

    // Fails the call with status 4 and a sign-in intent when its API still needs sign-in
    private <T extends zzaad$zza<? extends Result, ? extends Api$zzb>> boolean c(
            @NonNull T apiCall) {
        Api$zzc<?> key = apiCall.i;
        // A null result means no connect has produced results yet, so the call goes on normally.
        ConnectionResult result = a(key);
        if (result != null && result.getErrorCode() == 4) {
            zzaax manager = this.d;
            zzzz<?> apiKey = a.get(key).getApiKey();
            int requestCode = System.identityHashCode(e);
            PendingIntent intent = null;
            zzaax.zza entry = manager.f.get(apiKey);
            // Without a manager entry or a sign-in client, the status still carries code 4 but no
            // intent.
            if (entry != null) {
                zzbai signInClient = entry.f == null ? null : entry.f.g;
                if (signInClient != null) {
                    intent = PendingIntent.getActivity(manager.c, requestCode, signInClient.zzrs(), 134217728);
                }
            }
            // Failing the call here keeps it from ever reaching doRead or doWrite.
            apiCall.a(new Status(4, null, intent));

            return true;
        }
        return false;
    }

    // Picks the failure to report; a sign-in failure while auto-resolving wins only when its
    // priority value is lower than that of every other failure
    static ConnectionResult access$6800(zzaak client) {
        ConnectionResult suspended = null;
        int suspendedPriority = 0;
        ConnectionResult ideal = null;
        int idealPriority = 0;
        for (zzaaj<?> holder : client.a.values()) {
            Api<?> api = holder.getApi();
            zzzz<?> apiKey = holder.getApiKey();
            // Requires o to hold a result for every holder.
            ConnectionResult result = client.o.get(apiKey);

            // Skip successes and optional APIs whose failure the user cannot resolve
            if (result.isSuccess()) {
                continue;
            }
            if (client.c.get(api)
                    && !result.hasResolution()
                    && !client.h.isUserResolvableError(result.getErrorCode())) {
                continue;
            }

            // Code 4 failures are ranked on their own only when auto-resolve is on; otherwise they
            // compete with the rest.
            if (result.getErrorCode() == 4 && client.k) {
                int priority = api.zzve().getPriority();
                // A lower priority value replaces the current pick. On ties the first one found
                // stays, and that depends on HashMap iteration order.
                if (ideal == null || idealPriority > priority) {
                    ideal = result;
                    idealPriority = priority;
                }
            } else {
                int priority = api.zzve().getPriority();
                if (suspended == null || suspendedPriority > priority) {
                    suspended = result;
                    suspendedPriority = priority;
                }
            }
        }

        // Example with auto-resolve on: a failure of priority 2 and a code 4 failure of priority 1
        // give 2 > 1, so the code 4 result is returned. At equal priority the other failure wins.
        // Returns null when nothing counted as failed.
        if (suspended == null || ideal == null || suspendedPriority <= idealPriority) {
            ideal = suspended;
        }

        return ideal;
    }

    // Whether every sign-in client already has a successful result
    private boolean h() {
        this.f.lock();
        try {
            // Returns false before any connect or without auto-resolve, so in those cases a
            // connecting a(zzabq) always starts a pass.
            if (!this.n) {
                return false;
            }
            if (!this.k) {
                return false;
            }

            // With no sign-in clients the loop is skipped and true is returned, so no pass is
            // started.
            for (Api$zzc<?> key : b.keySet()) {
                ConnectionResult result = a(key);
                if (result == null || !result.isSuccess()) {
                    return false;
                }
            }

            return true;
        } finally {
            this.f.unlock();
        }
    }

    // If the client has provided a set of scopes, keep those of the connected APIs
    static void access$7100(zzaak client) {
        if (client.j == null) {
            client.e.d = Collections.emptySet();
            return;
        }
        // Starts from the settings' base scopes and adds an API's extra scopes only if that API
        // connected, so a failed optional API adds none.
        Set scopes = new HashSet<>(client.j.zzxL());
        Map map = client.j.zzxN();
        for (Api api : (Set<Api>) map.keySet()) {
            ConnectionResult connectionResult = client.a(api.zzvg());
            if (connectionResult != null && connectionResult.isSuccess()) {
                scopes.addAll(((com.google.android.gms.common.internal.zzg.zza) map.get(api)).zzakq);
            }
        }
        client.e.d = scopes;
    }

    // Runs the queued calls and reports the connection
    static void access$7200(zzaak client) {
        while (!client.m.isEmpty()) {
            // Queued calls go through b(), the write path, in queue order, before e.a(null)
            // reports the connection.
            client.b(client.m.remove());
        }
        client.e.a((Bundle) null);
    }

    // Marks the client as no longer connecting
    static boolean access$7300(zzaak client) {
        // Clearing n lets a later a() start a new attempt; a() returns early while n is true.
        client.n = false;
        return false;
    }

    // Blocking connect with a timeout
    @Override
    public final ConnectionResult a(long timeout, TimeUnit unit) {
        // a() returns at once if a connect is already running, so several waiters share one
        // attempt.
        a();
        long nanosRemaining = unit.toNanos(timeout);
        // Loops because awaitNanos can return early and returns the time left. Example: a 5 s
        // timeout woken after 2 s goes on with about 3 s.
        while (e()) {
            try {
                if (nanosRemaining <= 0) {
                    // On timeout the attempt is abandoned through c(), which also cancels queued
                    // calls, before code 14 is returned.
                    c();
                    return new ConnectionResult(14, null);
                } else {
                    nanosRemaining = i.awaitNanos(nanosRemaining);
                }
            } catch (InterruptedException ex) {
                // Restores the interrupt flag but leaves the connect attempt running.
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }
        // With neither success nor a recorded failure, the attempt was ended by c(), for example
        // from another thread, and code 13 is returned.
        if (d()) {
            return ConnectionResult.zzayj;
        } else if (r != null) {
            return r;
        } else {
            return new ConnectionResult(13, null);
        }
    }

    // Queues a read call until connected
    @Override
    public final <A extends Api$zzb, R extends Result, T extends zzaad$zza<R, A>> T a(@NonNull T apiCall) {
        if (k && c(apiCall)) {
            return apiCall;
        } else if (!d()) {
            // Calls made before a connect completes, or after c(), are queued. The next successful
            // connect replays them through b(), so they reach doWrite rather than doRead.
            this.m.add(apiCall);
            return apiCall;
        }
        this.e.i.a(apiCall);
        return (T) a.get(apiCall.i).doRead(apiCall);
    }

    // Connect
    @Override
    public final void a() {
        f.lock();
        try {
            // A second call while connecting is ignored, so each attempt registers its listener
            // only once.
            if (n) {
                return;
            }
            n = true;
            // Clearing the old results keeps d() false until the new listener runs.
            o = null;
            p = null;
            q = null;
            r = null;
            d.c();

            // Connect all API clients at once
            d.a(a.values()).a(new zzadb(g),
                    new a()); // Register an OnCompleteListener for results

        } finally {
            f.unlock();
        }
    }

    @Override
    public final void a(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {

    }

    // Starts the sign-in connection of the sign-in clients
    @Override
    public final boolean a(zzabq callback) {
        f.lock();
        try {
            // Refused when not connecting, or when h() finds that every sign-in client already
            // succeeded. In that case the callback is not stored.
            if (!n || h()) {
                return false;
            }
            d.c();
            // q is kept so that c() and g() can release the callback if the pass is dropped.
            q = new b(callback);
            d.a(b.values()).a(new zzadb(g),
                    q); // Register an OnCompleteListener for results
            return true;
        } finally {
            f.unlock();
        }
    }

    // Blocking connect
    @Override
    public final ConnectionResult b() {
        // Same as the timed form, but waits without limit; only completion, c() or an interrupt
        // ends the wait.
        a();
        while (this.e()) {
            try {
                i.await();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }
        if (d()) {
            return ConnectionResult.zzayj;
        } else if (r != null) {
            return r;
        } else {
            return new ConnectionResult(13, null);
        }
    }

    // Write call
    @Override
    public final <A extends Api$zzb, T extends zzaad$zza<? extends Result, A>> T b(@NonNull T apiCall) {
        // Unlike reads, writes are not queued when disconnected; they go straight to the holder's
        // doWrite.
        Api$zzc<?> key = apiCall.i;
        if (k && c(apiCall)) {
            return apiCall;
        }
        this.e.i.a(apiCall);
        return (T) a.get(key).doWrite(apiCall);
    }

    // Disconnect
    @Override
    public final void c() {
        f.lock();
        try {
            // Clearing n makes both listeners discard results that are still in flight.
            n = false;
            o = null;
            p = null;
            if (this.q != null) {
                q.a();
                q = null;
            }
            r = null;
            // Each queued call is detached with zza(null) and then cancelled, so none is replayed
            // later.
            while (!m.isEmpty()) {
                zzaad$zza<?, ?> call = m.remove();
                call.zza((zzaby.b) null);
                call.cancel();
            }
            // Wakes blocking connects. They then leave their loop because e() is false, and return
            // code 13.
            i.signalAll();
        } finally {
            f.unlock();
        }
    }

    // Whether connected
    @Override
    public final boolean d() {
        f.lock();
        try {
            // Connected means the main listener has produced results and chosen no failure;
            // sign-in results need not have arrived yet.
            if (o != null) {
                if (r == null) {
                    return true;
                }
            }
            return false;
        } finally {
            f.unlock();
        }
    }

    // Whether connecting
    @Override
    public final boolean e() {
        f.lock();
        try {
            // Connecting ends as soon as o is set, whether or not the connect succeeded.
            if (o != null) {
                return false;
            }
            return n;
        } finally {
            f.unlock();
        }
    }

    @Override
    public final void f() {

    }

    // Marks the sign-in clients as needing sign-in (error 4)
    @Override
    public final void g() {
        f.lock();
        try {
            // Bump the manager's counter and post message 10 to its handler
            zzaax manager = this.d;
            manager.e.incrementAndGet();
            manager.i.sendMessage(manager.i.obtainMessage(10));
            // Any running sign-in pass is dropped and its callback released before its results can
            // arrive.
            if (this.q != null) {
                q.a();
                q = null;
            }
            if (this.p == null) {
                this.p = new ArrayMap<>(b.size());
            }
            // Every sign-in client is recorded as code 4. This is merged into o at once if o
            // exists, otherwise by listener a later; from then on, with auto-resolve, c(apiCall)
            // fails calls for those APIs.
            ConnectionResult result = new ConnectionResult(4);
            for (zzaaj<?> holder : b.values()) {
                this.p.put(holder.getApiKey(), result);
            }
            if (o != null) {
                o.putAll(p);
            }
        } finally {
            f.unlock();
        }
    }

    /**
     * Completion listener for the sign-in pass. It writes p and, if the main connect has already
     * succeeded, merges p into o and may finish the connect.
     */
    final class b implements OnCompleteListener<Void> {

        // Released once the sign-in connection attempt has finished or was cancelled
        private zzabq b;

        b(zzabq callback) {
            this.b = callback;
        }

        /**
         * Releases the callback without waiting for results; used when c() or g() drops the pass.
         */
        final void a() {
            b.a();
        }

        @Override
        public final void onComplete(@NonNull Task<Void> task) {
            f.lock();
            try {
                if (!n) {
                    b.a(); // Release the callback even though the client is no longer connecting
                    return;
                }
                // Create a map of client connection results
                if (task.a()) {
                    // Success marks each sign-in client as connected.
                    p = new ArrayMap<>(zzaak.this.b.size());
                    for (zzaaj<?> holder : zzaak.this.b.values()) {
                        p.put(holder.getApiKey(), ConnectionResult.zzayj);
                    }
                } else if (task.b() instanceof com.google.android.gms.common.api.zzb) {
                    com.google.android.gms.common.api.zzb e = (com.google.android.gms.common
                            .api.zzb) task.b();
                    if (l) {
                        p = new ArrayMap<>(zzaak.this.b.size());
                        for (zzaaj<?> holder : zzaak.this.b.values()) {
                            zzzz<?> apiKey = holder.getApiKey();
                            ConnectionResult result = e.zza(holder);
                            if (access$5800(zzaak.this, holder, result)) {
                                p.put(apiKey, new ConnectionResult(16));
                            } else {
                                p.put(apiKey, result);
                            }
                        }
                    } else {
                        p = e.zzvj();
                    }
                } else {
                    Log.e("ConnectionlessGAC", "Unexpected availability exception",
                            task.b());
                    // Other failures leave p empty, so merging it adds nothing.
                    p = Collections.emptyMap();
                }

                // Merge into the overall results once the main connection has succeeded
                if (d()) {
                    o.putAll(p);
                    if (access$6800(zzaak.this) == null) {
                        access$7100(zzaak.this);
                        access$7200(zzaak.this);
                        i.signalAll();
                    }
                }
                // The callback is released after every completion, whether or not results were
                // merged.
                b.a();
            } finally {
                f.unlock();
            }
        }
    }

    /**
     * Completion listener for the main connect. It sets o and r, merges any earlier sign-in
     * results, then either finishes the connect or reports the failure.
     */
    final class a implements OnCompleteListener<Void> {

        private a() {
        }

        @Override
        public final void onComplete(@NonNull Task<Void> task) {
            f.lock();
            try {
                if (!n) {
                    return; // Prevents execution if this callback is out of sync
                }
                // Create a map of client connection results
                if (task.a()) {
                    // Success records every client as connected and leaves r null, as a() cleared
                    // it.
                    o = new ArrayMap<>(zzaak.this.a.size());
                    for (zzaaj<?> holder : zzaak.this.a.values()) {
                        o.put(holder.getApiKey(), ConnectionResult.zzayj);
                    }
                } else if (task.b() instanceof com.google.android.gms.common.api.zzb) {
                    com.google.android.gms.common.api.zzb
                            e = (com.google.android.gms.common.api.zzb) task.b();
                    if (l) {
                        o = new ArrayMap<>(zzaak.this.a.size());
                        for (zzaaj<?> holder : zzaak.this.a.values()) {
                            zzzz<?> apiKey = holder.getApiKey();
                            ConnectionResult result = e.zza(holder);
                            if (access$5800(zzaak.this, holder, result)) {
                                o.put(apiKey, new ConnectionResult(16));
                            } else {
                                o.put(apiKey, result);
                            }
                        }
                    } else {
                        o = e.zzvj();
                    }
                    // r can still be null here when every failure was skipped, for example
                    // optional APIs with errors the user cannot resolve; the connect then
                    // succeeds.
                    r = access$6800(zzaak.this);
                } else {
                    Log.e("ConnectionlessGAC", "Unexpected availability exception",
                            task.b());
                    o = Collections.emptyMap();
                    // An unexpected exception fails the whole connect with code 8 and an empty o.
                    r = new ConnectionResult(8);
                }

                // Skipped in the unexpected case, so p cannot replace its code 8 failure.
                if (p != null && (task.a() || task.b() instanceof com.google.android.gms.common.api.zzb)) {
                    // Sign-in results arrived first; add them into the overall results
                    o.putAll(p);
                    r = access$6800(zzaak.this);
                }

                if (r == null) {
                    access$7100(zzaak.this);
                    access$7200(zzaak.this);
                } else {
                    // n is cleared before e is told, so a() called from that callback starts a new
                    // attempt instead of returning early.
                    access$7300(zzaak.this);
                    zzaak.this.e.a(r);
                }
                // Wakes blocking connects in both cases; they read d() and r to build their
                // result.
                i.signalAll();
            } finally {
                f.unlock();
            }
        }
    }

}
