package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks pending results and task sources so that they can be failed together with one status.
 */
public class zzaal {

    // Pending results and task sources. A true value marks an entry that is released even when
    // not everything is released.
    final Map<zzaaf<?>, Boolean> a =
            Collections.synchronizedMap(new WeakHashMap<zzaaf<?>, Boolean>());
    /**
     * Weak keys let finished or unreferenced entries drop out without explicit removal.
     */
    final Map<TaskCompletionSource<?>, Boolean> b =
            Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());

    final void a(boolean immediate, Status status) {
        // Copy both maps under their locks before releasing the entries
        Map pendingCopy;
        Map tasksCopy;

        // Iterating a synchronized map needs its lock; copying lets entries be completed without
        // holding it.
        synchronized (a) {
            pendingCopy = new HashMap(a);
        }

        synchronized (b) {
            tasksCopy = new HashMap(b);
        }

        for (Map.Entry entry : (Set<Map.Entry>) pendingCopy.entrySet()) {
            // When not immediate, only entries marked true are failed; the rest stay pending.
            if (immediate || (Boolean) entry.getValue()) {
                ((zzaaf) entry.getKey()).zzC(status);
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) tasksCopy.entrySet()) {
            if (immediate || (Boolean) entry.getValue()) {
                ((TaskCompletionSource) entry.getKey()).b(new com.google.android.gms.common.api.zza(status));
            }
        }

    }

}
