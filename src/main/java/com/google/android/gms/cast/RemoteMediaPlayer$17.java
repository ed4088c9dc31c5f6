/*
 * Sends one request by calling a(h, json) on the player's zzza field, with the JSON fixed to null
 * by the constructor. The call runs under lock e while the request client sits in f.a. An
 * IOException or zzza.zzb from the call finishes the result with status code 2100.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzza;

import java.io.IOException;

import org.json.JSONObject;

public final class RemoteMediaPlayer$17 extends RemoteMediaPlayer.b {
    final RemoteMediaPlayer val$c;
    final GoogleApiClient val$a;
    final JSONObject val$b;

    public RemoteMediaPlayer$17(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, GoogleApiClient requestClient) {
        super(googleApiClient);
        this.val$c = remoteMediaPlayer;
        this.val$a = requestClient;
        // The JSON is always null here; the constructor offers no way to pass one.
        this.val$b = null;
    }

    @Override
    protected final void a() {
        synchronized (this.val$c.e) {
            this.val$c.f.a = this.val$a;
            try {
                this.val$c.a.a(this.h, this.val$b);
            } catch (IOException e) {
                zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
            } catch (zzza.zzb e) {
                zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
            } finally {
                // Cleared even when the call threw, so the client stays in f.a only during this
                // request.
                this.val$c.f.a = null;
            }
        }
    }

    @Override
    protected final void a(Api$zzb client) {
        a();
    }
}
