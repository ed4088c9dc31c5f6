/*
 * Sends one request through the owning player's zzza field a, passing b's callback h, the fixed
 * values 0, -1L, -1 and null, and the caller's JSON. The call runs under the player's lock e. The
 * request client is placed in f.a first, because f's send method throws IOException while f.a is
 * null. An IOException or zzza.zzb from the call finishes the result with status code 2100.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzza;

import java.io.IOException;

import org.json.JSONObject;

public final class RemoteMediaPlayer$10 extends RemoteMediaPlayer.b {
    final RemoteMediaPlayer val$c;
    final GoogleApiClient val$a;
    final JSONObject val$b;

    /**
     * The first client goes to the superclass constructor; the second is the one installed in f.a
     * while sending.
     */
    public RemoteMediaPlayer$10(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, GoogleApiClient requestClient, JSONObject jsonObject) {
        super(googleApiClient);
        this.val$c = remoteMediaPlayer;
        this.val$a = requestClient;
        this.val$b = jsonObject;
    }

    @Override
    protected final void a() {
        synchronized (this.val$c.e) {
            this.val$c.f.a = this.val$a;
            try {
                this.val$c.a.a(this.h, 0, -1L, -1, null, this.val$b);
            } catch (IOException e) {
                zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
            } catch (zzza.zzb e) {
                zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
            } finally {
                // Cleared in finally so f.a holds this client only for the span of this call, also
                // when the call threw.
                this.val$c.f.a = null;
            }
        }
    }

    @Override
    protected final void a(Api$zzb client) {
        a();
    }
}
