/*
 * Stand-in for Google Play services' connection failure resolver (Play services can't be had
 * here): a part of a screen that is started (a) and stopped (b), and resolves connection failures
 * while started.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.ConnectionResult;

public abstract class zzaae {
    protected boolean e;

    public void a() {
        this.e = true;
    }

    public void b() {
        this.e = false;
    }

    protected abstract void a(ConnectionResult result, int code);

    protected abstract void c();
}
