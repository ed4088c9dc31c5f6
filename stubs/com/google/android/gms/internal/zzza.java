/*
 * Stand-in for Google Play services' cast media channel (Play services can't be had here): it
 * sends the media commands of a cast session as JSON messages with request ids, and reads the
 * receiver's messages: a MEDIA_STATUS gives the media status (k) and its session (j), an answer
 * with a request id completes the request. Its listener (m) hears of status (a) and queue (c)
 * changes.
 */
package com.google.android.gms.internal;

import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class zzza extends zzyp {
    public static final String a = "urn:x-cast:com.google.cast.media";
    private static final String[] STATES = {"UNKNOWN", "IDLE", "PLAYING", "PAUSED", "BUFFERING"};

    public final List<zzzd> l = new CopyOnWriteArrayList<>();
    public zza m;
    public MediaStatus k;
    public long j;
    private long statusTime;

    public zzza() {
        super(a);
    }

    public final MediaInfo c() {
        return this.k == null ? null : this.k.a;
    }

    /** The position now of a stream that was at the position when its status came, at the rate. */
    public final long a(double rate, long position, long duration) {
        long now = position + (long) ((SystemClock.elapsedRealtime() - this.statusTime) * rate);
        if (duration > 0 && now > duration) {
            return duration;
        }
        return Math.max(0, now);
    }

    @Override
    public void a() {
        for (zzzd tracker : this.l) {
            tracker.a(0, null);
        }
        this.l.clear();
    }

    /** A message of the receiver. */
    public final void a(String message) {
        try {
            JSONObject json = new JSONObject(message);
            long requestId = json.optLong("requestId", -1);
            if ("MEDIA_STATUS".equals(json.getString("type"))) {
                JSONArray statuses = json.getJSONArray("status");
                if (statuses.length() > 0) {
                    status(statuses.getJSONObject(0));
                }
            }
            if (requestId != -1) {
                int code = "INVALID_REQUEST".equals(json.getString("type")) || "LOAD_FAILED".equals(json.getString("type")) ? 2100 : 0;
                for (zzzd tracker : this.l) {
                    if (tracker.a(requestId, code, json)) {
                        this.l.remove(tracker);
                    }
                }
            }
        } catch (JSONException e) {
            // a message that isn't the media channel's is left
        }
    }

    private void status(JSONObject json) throws JSONException {
        int state = 0;
        for (int i = 0; i < STATES.length; i++) {
            state = STATES[i].equals(json.optString("playerState")) ? i : state;
        }
        MediaInfo media = json.has("media") ? media(json.getJSONObject("media")) : c();
        ArrayList<MediaQueueItem> items = new ArrayList<>();
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            items.add(new MediaQueueItem(item.has("media") ? media(item.getJSONObject("media")) : null,
                    item.getInt("itemId"), item.optBoolean("autoplay", true), 0, 0, 0, null, null));
        }
        boolean queueChanged = this.k == null || this.k.q.size() != items.size();
        this.j = json.getLong("mediaSessionId");
        this.statusTime = SystemClock.elapsedRealtime();
        this.k = new MediaStatus(media, this.j, json.optInt("currentItemId"), json.optDouble("playbackRate", 1),
                state, 0, (long) (json.optDouble("currentTime") * 1000), 0, json.optDouble("volume", 1), false,
                null, 0, 0, null, 0, items, false, null, null);
        if (this.m != null) {
            this.m.a();
            if (queueChanged) {
                this.m.c();
            }
        }
    }

    private static MediaInfo media(JSONObject json) {
        return new MediaInfo(json.optString("contentId"), 1, json.optString("contentType", null), null,
                (long) (json.optDouble("duration") * 1000), null, null, null, null, null);
    }

    /** Sends a command to the media session and tracks its answer. */
    private void send(zzzc callback, JSONObject command) throws IOException {
        long requestId = b();
        try {
            command.put("requestId", requestId);
            if (this.j != 0) {
                command.put("mediaSessionId", this.j);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        zzzd tracker = new zzzd();
        tracker.a(requestId, callback);
        this.l.add(tracker);
        a(command.toString(), requestId);
    }

    private JSONObject command(String type, JSONObject customData) throws zzb {
        if (this.j == 0 && !"GET_STATUS".equals(type) && !"QUEUE_LOAD".equals(type)) {
            throw new zzb();
        }
        try {
            JSONObject command = new JSONObject().put("type", type);
            return customData == null ? command : command.put("customData", customData);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Moves in the queue: to the item, or by the jump, at the position, with the repeat mode. */
    public final void a(zzzc callback, int itemId, long position, int jump, Integer repeatMode, JSONObject customData) throws IOException, zzb {
        JSONObject command = command("QUEUE_UPDATE", customData);
        try {
            if (itemId != 0) {
                command.put("currentItemId", itemId);
            }
            if (jump != 0) {
                command.put("jump", jump);
            }
            if (position != -1) {
                command.put("currentTime", position / 1000d);
            }
            if (repeatMode != null) {
                command.put("repeatMode", repeatMode);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        send(callback, command);
    }

    public final void a(zzzc callback, JSONObject customData) throws IOException, zzb {
        send(callback, command("PAUSE", customData));
    }

    public final void b(zzzc callback, JSONObject customData) throws IOException, zzb {
        send(callback, command("STOP", customData));
    }

    public final void c(zzzc callback, JSONObject customData) throws IOException, zzb {
        send(callback, command("PLAY", customData));
    }

    public final void a(zzzc callback, long position, int resumeState, JSONObject customData) throws IOException, zzb {
        JSONObject command = command("SEEK", customData);
        try {
            command.put("currentTime", position / 1000d);
            if (resumeState != 0) {
                command.put("resumeState", resumeState == 1 ? "PLAYBACK_START" : "PLAYBACK_PAUSE");
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        send(callback, command);
    }

    public final void a(zzzc callback) throws IOException {
        try {
            send(callback, command("GET_STATUS", null));
        } catch (zzb e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads a queue of items, starting at the index and the position. */
    public final void a(zzzc callback, MediaQueueItem[] items, int startIndex, int repeatMode, long position, JSONObject customData) throws IOException {
        try {
            JSONArray array = new JSONArray();
            for (MediaQueueItem item : items) {
                array.put(new JSONObject().put("contentId", item.a == null ? null : item.a.a).put("autoplay", item.c));
            }
            JSONObject command = command("QUEUE_LOAD", customData).put("items", array).put("startIndex", startIndex)
                    .put("repeatMode", repeatMode);
            if (position != -1) {
                command.put("currentTime", position / 1000d);
            }
            send(callback, command);
        } catch (JSONException | zzb e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** No media session to command. */
    public static final class zzb extends Exception {
        public zzb() {
            super("No current media session");
        }
    }

    public interface zza {
        void a();

        void b();

        void c();

        void d();
    }
}
