/*
 * Stand-in for Google Play services' cast channel sender (Play services can't be had here): it
 * gives request ids and sends a channel's messages.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public interface zzzb {
    long a();

    void a(String namespace, String message, long requestId) throws IOException;
}
