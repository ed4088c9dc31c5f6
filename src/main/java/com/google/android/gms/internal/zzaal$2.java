package com.google.android.gms.internal;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes a task source from the registry when its task completes, so it is not failed later.
 */
final class zzaal$2 implements OnCompleteListener {

    // The task source being tracked
    final TaskCompletionSource val$a;

    // Registry that holds the task source
    final zzaal val$b;

    zzaal$2(zzaal registry, TaskCompletionSource taskSource) {
        this.val$b = registry;
        this.val$a = taskSource;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Once the task is complete, remove its source from the registry
        val$b.b.remove(this.val$a);
    }

}
