/*
 * Stand-in for Google Play services' ads background task (Play services can't be had here): a work
 * (a) that runs on a worker thread (the first commit's zzpj$1 runs it), and can be stopped (aJ_,
 * then the thread is interrupted).
 */
package com.google.android.gms.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class zzpj {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private volatile Thread thread;

    public abstract void a();

    public abstract void aJ_();

    static void a(zzpj task, Thread thread) {
        task.thread = thread;
    }

    public final Future<?> g() {
        return WORKERS.submit(new zzpj$1(this));
    }

    public final void h() {
        aJ_();
        if (this.thread != null) {
            this.thread.interrupt();
        }
    }
}
