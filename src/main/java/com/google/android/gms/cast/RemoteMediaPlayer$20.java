/*
 * Sends one request carrying the caller's long by calling a(h, long, int, json) on the player's
 * zzza field. The int is fixed to 0 and the JSON to null. The call runs under lock e with the
 * request client held in f.a. An IOException or zzza.zzb from it finishes the result with status
 * code 2100.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzza;

import java.io.IOException;

import org.json.JSONObject;

public final class RemoteMediaPlayer$20 extends RemoteMediaPlayer.b {
    final RemoteMediaPlayer val$e;
    final GoogleApiClient val$a;
    final JSONObject val$d;
    final long val$b;
    final int val$c;

    public RemoteMediaPlayer$20(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, GoogleApiClient requestClient, long j) {
        super(googleApiClient);
        this.val$e = remoteMediaPlayer;
        this.val$a = requestClient;
        this.val$b = j;
        // Both of these are constants set here, not constructor parameters, so every instance
        // sends 0 and a null JSON beside the caller's long.
        this.val$c = 0;
        this.val$d = null;
    }

    @Override
    protected final void a() {
        synchronized (this.val$e.e) {
            this.val$e.f.a = this.val$a;
            try {
                this.val$e.a.a(this.h, this.val$b, this.val$c, this.val$d);
            } catch (IOException e) {
                zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
            } catch (zzza.zzb e) {
                zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
            } finally {
                this.val$e.f.a = null;
            }
        }
    }

    @Override
    protected final void a(Api$zzb client) {
        a();
    }
}
