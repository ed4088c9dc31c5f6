/*
 * Stand-in for Google Play services' task completion source (Play services can't be had here): it
 * completes its task with a result (a) or a failure (b).
 */
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public void a(T result) {
        this.task.complete(result, null);
    }

    public void b(Exception failure) {
        this.task.complete(null, failure);
    }

    public Task<T> a() {
        return this.task;
    }
}
