/*
 * Stand-in for Google Play services' Cast API (Play services can't be had here): the messages of a
 * cast session's channels. No cast device can be reached from this host: a message that is sent
 * reaches none and its result is status 2000 (the message could not be sent).
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaaf;

public final class Cast {
    public static final CastApi c = new CastApi() {
        @Override
        public PendingResult<Status> a(GoogleApiClient client, String namespace, String message) {
            return new zzaaf.zza<>(new Status(2000, "no cast device to send " + namespace + " messages to", null));
        }
    };

    private Cast() {
    }

    public interface CastApi {
        /** Sends a message on the channel of the namespace. */
        PendingResult<Status> a(GoogleApiClient client, String namespace, String message);
    }

    /** Told each message that a channel receives. */
    public interface MessageReceivedCallback {
        void a(CastDevice castDevice, String namespace, String message);
    }
}
