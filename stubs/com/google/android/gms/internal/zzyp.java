/*
 * Stand-in for Google Play services' cast channel (Play services can't be had here): a namespace's
 * messages, sent through the sender that its user gives (i).
 */
package com.google.android.gms.internal;

import java.io.IOException;

public abstract class zzyp {
    public final String namespace;
    public zzzb i;

    protected zzyp(String namespace) {
        this.namespace = namespace;
    }

    /** The sender is gone: requests that wait for an answer won't get one. */
    public void a() {
    }

    protected final long b() {
        return this.i.a();
    }

    protected final void a(String message, long requestId) throws IOException {
        if (this.i == null) {
            throw new IOException("No sender for " + this.namespace);
        }
        this.i.a(this.namespace, message, requestId);
    }
}
