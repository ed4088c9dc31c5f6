/*
 * Sends one request through the player's zzza field a with b's callback h, the fixed values 0, -1L
 * and 0, the caller's int and the caller's JSON. As in the other requests here, the call runs
 * under lock e with the request client held in f.a, and an IOException or zzza.zzb finishes the
 * result with status code 2100.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzza;

import java.io.IOException;

import org.json.JSONObject;

public final class RemoteMediaPlayer$13 extends RemoteMediaPlayer.b {
    final RemoteMediaPlayer val$d;
    final GoogleApiClient val$a;
    final JSONObject val$c;
    final int val$b;

    public RemoteMediaPlayer$13(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, GoogleApiClient requestClient, int i, JSONObject jsonObject) {
        super(googleApiClient);
        this.val$d = remoteMediaPlayer;
        this.val$a = requestClient;
        this.val$b = i;
        this.val$c = jsonObject;
    }

    @Override
    protected final void a() {
        synchronized (this.val$d.e) {
            this.val$d.f.a = this.val$a;
            try {
                // The int from the constructor is boxed with Integer.valueOf because it fills the
                // object slot that the other requests leave null.
                this.val$d.a.a(this.h, 0, -1L, 0, Integer.valueOf(this.val$b), this.val$c);
            } catch (IOException e) {
                zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
            } catch (zzza.zzb e) {
                zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
            } finally {
                this.val$d.f.a = null;
            }
        }
    }

    @Override
    protected final void a(Api$zzb client) {
        a();
    }
}
