/*
 * Stand-in for Google Play services' protocol buffer parse error (Play services can't be had
 * here): bytes that are not a well-formed message.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public class zzbxs extends IOException {
    public zzbxs(String message) {
        super(message);
    }
}
