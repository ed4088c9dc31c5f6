package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

/**
 * Sends one request that carries only b's callback h, via a(h) on the player's zzza field, under
 * lock e with the request client in f.a. An IOException from the call finishes the result with
 * status code 2100.
 */
public final class RemoteMediaPlayer$23 extends RemoteMediaPlayer.b {
    final RemoteMediaPlayer val$b;
    final GoogleApiClient val$a;

    public RemoteMediaPlayer$23(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, GoogleApiClient requestClient) {
        super(googleApiClient);
        this.val$b = remoteMediaPlayer;
        this.val$a = requestClient;
    }

    @Override
    protected final void a() {
        synchronized (this.val$b.e) {
            this.val$b.f.a = this.val$a;
            try {
                // Only IOException is caught around this call, unlike the requests that also catch
                // zzza.zzb.
                this.val$b.a.a(this.h);
            } catch (IOException e) {
                zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
            } finally {
                this.val$b.f.a = null;
            }
        }
    }

    @Override
    protected final void a(Api$zzb client) {
        a();
    }
}
