/*
 * Stand-in for Google Play services' tracker of unconsumed calls (Play services can't be had
 * here): the calls of a client that have not given their result yet, each released when it is
 * canceled (b).
 */
package com.google.android.gms.internal;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class zzaby {
    final Set<zzaaf<?>> pending = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<zzaaf<?>, Boolean>()));

    private final b releaser = new b() {
        @Override
        public void a(zzaaf<?> call) {
            zzaby.this.pending.remove(call);
        }
    };

    public final void a(zzaad$zza<?, ?> call) {
        this.pending.add(call);
        call.zza(this.releaser);
    }

    public interface b {
        void a(zzaaf<?> call);
    }
}
