/*
 * Links a Cast message channel to the zzza instance in field a. Incoming messages pass from
 * a(CastDevice, String, String) into a. Outgoing requests are b subclasses that lock e, place
 * their client in f.a and call a method on a with b's callback h. f numbers requests and sends
 * each message through Cast.c with the current client; a failed send is reported to every zzzd in
 * a.l. The zzza.zza set on a.m forwards its a() and c() calls to the listener fields c and b.
 * Status, position and duration reads take the same lock e.
 */
package com.google.android.gms.cast;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzyn;
import com.google.android.gms.internal.zzyp;
import com.google.android.gms.internal.zzza;
import com.google.android.gms.internal.zzzb;
import com.google.android.gms.internal.zzzc;
import com.google.android.gms.internal.zzzd;

import java.io.IOException;

import org.json.JSONObject;

@SuppressLint({"MissingRemoteException"})
public class RemoteMediaPlayer implements Cast.MessageReceivedCallback {
    public static final String d = zzza.a;
    // f.a is non-null only while a request holds lock e, between its set and its finally clear.
    final a f = new a();
    public final zzza a = new zzza();
    // Lock shared by every request's a() and by the reads c(), a() and b(), so reads never overlap
    // a send.
    final Object e = new Object();
    public OnQueueStatusUpdatedListener b;
    public OnStatusUpdatedListener c;

    // Serves as the channel's request sender: it hands out increasing request ids and posts
    // messages with whichever client is in a.
    final class a implements zzzb {
        GoogleApiClient a;
        private long c;

        /**
         * Result callback for one sent message; it keeps the id that message was sent with.
         */
        final class a_2 implements ResultCallback {
            private final long b;

            a_2(long requestId) {
                this.b = requestId;
            }

            @Override
            public final void onResult(@NonNull Result result) {
                Status status = (Status) result;
                // A successful send does nothing here. Example: if the send for id 3 fails, every
                // zzzd in manager.l is called with 3, the failure's status code and null.
                if (!status.isSuccess()) {
                    zzza manager = RemoteMediaPlayer.this.a;
                    long requestId = this.b;
                    int statusCode = status.getStatusCode();
                    for (zzzd listener : manager.l) {
                        listener.a(requestId, statusCode, null);
                    }
                }
            }
        }

        public a() {
            this.c = 0;
        }

        /**
         * Pre-increments the counter, so with c starting at 0 the ids go 1, 2, 3 and 0 is never
         * returned.
         */
        @Override
        public final long a() {
            long next = this.c + 1;
            this.c = next;
            return next;
        }

        @Override
        public final void a(String namespace, String message, long requestId) throws IOException {
            // With no client set, sending throws IOException instead of dropping the message; the
            // request classes catch IOException and finish with status code 2100.
            if (this.a != null) {
                Cast.c.a(this.a, namespace, message).setResultCallback(new a_2(requestId));
                return;
            }
            throw new IOException("No GoogleApiClient available");
        }
    }

    // Base for every request class. h finishes the result from a status code, and zzc builds a
    // result holding only a status.
    abstract static class b extends zzyn {
        zzzc h = new zzzc() {
            @Override
            public final void a(int i, Object obj) {
                JSONObject jsonObject;
                // Any non-JSONObject payload, including null, becomes a null JSON in the result.
                if (obj instanceof JSONObject) {
                    jsonObject = (JSONObject) obj;
                } else {
                    jsonObject = null;
                }
                zzb(new c(new Status(i), jsonObject));
            }

            @Override
            public final void a() {
                // The no-argument callback finishes the result with status code 2103 and no JSON.
                zzb((MediaChannelResult) zzc(new Status(2103)));
            }
        };

        b(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        protected void a(Api$zzb client) {
            a();
        }

        /**
         * The returned result holds the status and nothing else, so unlike c it carries no JSON.
         */
        @Override
        public Result zzc(Status status) {
            final Status resultStatus = status;
            return new MediaChannelResult() {
                @Override
                public final Status getStatus() {
                    return resultStatus;
                }
            };
        }

        protected void a() {
        }
    }

    public interface MediaChannelResult extends Result {
    }

    // Result built by h from a status code and an optional JSONObject; only the status has a
    // getter.
    static final class c implements MediaChannelResult {
        private final Status a;
        private final JSONObject b;

        c(Status status, JSONObject jsonObject) {
            this.a = status;
            this.b = jsonObject;
        }

        @Override
        public final Status getStatus() {
            return this.a;
        }
    }

    public interface OnMetadataUpdatedListener {
    }

    public interface OnPreloadStatusUpdatedListener {
    }

    public interface OnQueueStatusUpdatedListener {
        void a();
    }

    public interface OnStatusUpdatedListener {
        void a();
    }

    public RemoteMediaPlayer() {
        // Of the four callbacks, only a() and c() act: each calls its listener when one is set, so
        // a null listener is skipped. b() and d() are empty.
        this.a.m = new zzza.zza() {
            @Override
            public final void a() {
                if (RemoteMediaPlayer.this.c != null) {
                    RemoteMediaPlayer.this.c.a();
                }
            }

            @Override
            public final void b() {
            }

            @Override
            public final void c() {
                if (RemoteMediaPlayer.this.b != null) {
                    RemoteMediaPlayer.this.b.a();
                }
            }

            @Override
            public final void d() {
            }
        };
        // hand the request sender to the media channel
        zzyp channel = this.a;
        channel.i = this.f;
        // channel.i was just assigned f, which is non-null, so channel.a() is not reached from
        // here.
        if (channel.i == null) {
            channel.a();
        }
    }

    // The device and namespace are ignored; only the message text goes to a.
    @Override
    public final void a(CastDevice castDevice, String namespace, String message) {
        this.a.a(message);
    }

    // Returns the k reference held by a, read under lock e; it is not copied.
    public final MediaStatus c() {
        MediaStatus mediaStatus;
        synchronized (this.e) {
            mediaStatus = this.a.k;
        }
        return mediaStatus;
    }

    // Returns 0 when there is no MediaInfo or manager.j is 0. Otherwise it starts from
    // streamPosition. Example: with rate 0.0 the stored streamPosition comes back unchanged; with
    // a non-zero rate and state 2, manager.a(rate, streamPosition, duration) gives the result.
    public final long a() {
        long position = 0;
        synchronized (this.e) {
            zzza manager = this.a;
            MediaInfo mediaInfo = manager.c();
            if (mediaInfo != null && manager.j != 0) {
                double rate = manager.k.d;
                long streamPosition = manager.k.g;
                int state = manager.k.e;
                position = streamPosition;
                // extrapolated only for a non-zero rate in state 2
                if (rate != 0.0 && state == 2) {
                    position = manager.a(rate, streamPosition, mediaInfo.e);
                }
            }
        }
        return position;
    }

    // Duration comes from the current MediaInfo's e field, or 0 when no MediaInfo is present.
    public final long b() {
        long duration;
        synchronized (this.e) {
            MediaInfo mediaInfo = this.a.c();
            if (mediaInfo != null) {
                duration = mediaInfo.e;
            } else {
                duration = 0;
            }
        }
        return duration;
    }
}
