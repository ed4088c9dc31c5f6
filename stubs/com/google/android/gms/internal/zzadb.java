/*
 * Stand-in for Google Play services' looper executor (Play services can't be had here): it runs
 * each task on the thread of its looper.
 */
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class zzadb implements Executor {
    private final Handler handler;

    public zzadb(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable task) {
        this.handler.post(task);
    }
}
