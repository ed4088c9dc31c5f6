/*
 * Sends a request for one queue item only if that item is in the current media status. Under lock
 * e it scans the list q of the MediaStatus returned by c() for the first element whose b equals
 * the caller's int. On a match it installs the request client in f.a and calls a on the zzza
 * field. An IOException or zzza.zzb there ends the result with status code 2100. Without a match
 * nothing is sent and the result ends with status code 0.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api$zzb;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzza;

import java.io.IOException;

import org.json.JSONObject;

public final class RemoteMediaPlayer$15 extends RemoteMediaPlayer.b {
    final RemoteMediaPlayer val$e;
    final GoogleApiClient val$b;
    final JSONObject val$d;
    final int val$a;
    final long val$c;

    public RemoteMediaPlayer$15(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, int i, GoogleApiClient requestClient, JSONObject jsonObject) {
        super(googleApiClient);
        this.val$e = remoteMediaPlayer;
        this.val$a = i;
        this.val$b = requestClient;
        // Fixed at -1 rather than taken from the caller; it is sent as the third argument.
        this.val$c = -1;
        this.val$d = jsonObject;
    }

    @Override
    protected final void a() {
        synchronized (this.val$e.e) {
            // find the queue position of the item with the requested id
            int itemIndex = -1;
            // c() locks e again while this thread already holds it; Java monitors are reentrant,
            // so this does not block.
            MediaStatus mediaStatus = this.val$e.c();
            int next = 0;
            MediaQueueItem mediaQueueItem;
            while (true) {
                int index = next;
                if (index < mediaStatus.q.size()) {
                    if (index >= 0 && index < mediaStatus.q.size()) {
                        mediaQueueItem = mediaStatus.q.get(index);
                    } else {
                        mediaQueueItem = null;
                    }
                    // Example: with q holding elements whose b values are 7, 9 and 12 and val$a
                    // equal to 9, the loop stops at index 1; with val$a equal to 5 it runs past
                    // index 2 and itemIndex stays -1.
                    if (mediaQueueItem.b == this.val$a) {
                        itemIndex = index;
                        break;
                    }
                    next = index + 1;
                } else {
                    break;
                }
            }
            // The found index only decides whether to send; the request itself carries val$a, not
            // the index.
            if (itemIndex != -1) {
                this.val$e.f.a = this.val$b;
                try {
                    this.val$e.a.a(this.h, this.val$a, this.val$c, 0, null, this.val$d);
                } catch (IOException e) {
                    zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
                } catch (zzza.zzb e) {
                    zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(2100)));
                } finally {
                    this.val$e.f.a = null;
                }
            } else {
                // This path never sets f.a, so there is nothing to clear.
                zzb((RemoteMediaPlayer.MediaChannelResult) zzc(new Status(0)));
            }
        }
    }

    @Override
    protected final void a(Api$zzb client) {
        a();
    }
}
