package com.google.android.gms.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Removes a pending result from the registry when it completes, so it is not failed later.
 */
final class zzaal$1 implements PendingResult.zza {

    // The pending result being tracked
    final zzaaf val$a;

    // Registry that holds the pending result
    final zzaal val$b;

    zzaal$1(zzaal registry, zzaaf pendingResult) {
        this.val$b = registry;
        this.val$a = pendingResult;
    }

    @Override
    public final void zzy(Status status) {
        // Once the pending result is complete, remove it from the registry
        val$b.a.remove(this.val$a);
    }

}
