/*
 * Stand-in for Google Play services' task (Play services can't be had here): a work's outcome,
 * its result (a) or its failure (b), handed to listeners on their executors once complete.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Task<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    /** Whether the task completed with a result. */
    public synchronized boolean a() {
        return this.complete && this.failure == null;
    }

    public synchronized Exception b() {
        return this.failure;
    }

    public synchronized T c() {
        return this.result;
    }

    public Task<T> a(final Executor executor, final OnCompleteListener<T> listener) {
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(Task.this);
                    }
                });
            }
        };
        synchronized (this) {
            if (!this.complete) {
                this.pending.add(notify);
                return this;
            }
        }
        notify.run();
        return this;
    }

    void complete(T result, Exception failure) {
        List<Runnable> listeners;
        synchronized (this) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.failure = failure;
            listeners = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
