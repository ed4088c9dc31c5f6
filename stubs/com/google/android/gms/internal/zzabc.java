/*
 * Stand-in for Google Play services' API client connection (Play services can't be had here): what
 * a client that connects its APIs does (see zzaak, the first commit's).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.Result;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

public interface zzabc {
    ConnectionResult a(long timeout, TimeUnit unit);

    <A extends Api$zzb, R extends Result, T extends zzaad$zza<R, A>> T a(T apiCall);

    void a();

    void a(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    boolean a(zzabq callback);

    ConnectionResult b();

    <A extends Api$zzb, T extends zzaad$zza<? extends Result, A>> T b(T apiCall);

    void c();

    boolean d();

    boolean e();

    void f();

    void g();
}
