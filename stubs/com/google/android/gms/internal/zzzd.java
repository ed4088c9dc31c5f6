/*
 * Stand-in for Google Play services' cast request tracker (Play services can't be had here): it
 * waits for the answer to one request id and hands it to the request's callback.
 */
package com.google.android.gms.internal;

public final class zzzd {
    private long requestId;
    private zzzc callback;

    /** Tracks a new request; a request that it tracked still is replaced. */
    public final void a(long requestId, zzzc callback) {
        zzzc replaced = this.callback;
        this.requestId = requestId;
        this.callback = callback;
        if (replaced != null) {
            replaced.a();
        }
    }

    /** The answer to a request: given to the callback when it is the tracked one. */
    public final boolean a(long requestId, int status, Object data) {
        zzzc waiting = this.callback;
        if (waiting == null || this.requestId != requestId) {
            return false;
        }
        this.callback = null;
        waiting.a(status, data);
        return true;
    }
}
