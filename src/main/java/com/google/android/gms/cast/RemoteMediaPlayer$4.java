/*
 * Sends the caller's MediaQueueItem array, two ints, a fixed long of -1 and the caller's JSON in
 * one call to a on the player's zzza field. The call runs under lock e with the request client in
 * f.a, cleared afterwards in finally. An IOException from the call finishes the result with status
 * code 2100; only that exception is caught.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

import org.json.JSONObject;

public final class RemoteMediaPlayer$4 extends RemoteMediaPlayer.b {
    final RemoteMediaPlayer val$g;
    final GoogleApiClient val$a;
    final MediaQueueItem[] val$b;
    final JSONObject val$f;
    final int val$d;
    final int val$c;
    final long val$e;

    public RemoteMediaPlayer$4(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, GoogleApiClient requestClient, MediaQueueItem[] items, int i, int i2, JSONObject jsonObject) {
        super(googleApiClient);
        this.val$g = remoteMediaPlayer;
        this.val$a = requestClient;
        this.val$b = items;
        this.val$c = i;
        this.val$d = i2;
        // Fixed at -1 here rather than taken from the caller.
        this.val$e = -1;
        this.val$f = jsonObject;
    }

    @Override
    protected final void a() {
        synchronized (this.val$g.e) {
            this.val$g.f.a = this.val$a;
            try {
                // The two ints go out in constructor order: i as val$c, then i2 as val$d, followed
                // by the fixed -1.
                this.val$g.a.a(this.h, this.val$b, this.val$c, this.val$d, this.val$e, this.val$f);
            } catch (IOException e) {
                zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
            } finally {
                this.val$g.f.a = null;
            }
        }
    }

    @Override
    protected final void a(Api$zzb client) {
        a();
    }
}
