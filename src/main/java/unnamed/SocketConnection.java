/*
 * Holds the open socket sink and sends serialized commands through it, guarding the sink with the
 * object's monitor. attachSink installs or replaces the sink and clears the opening and closing
 * flags. cancel marks the connection as closing and then closes the sink, logging any error from
 * the close.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ws.WebSocketCall;

public final class SocketConnection {
    @NonNull
    final OkHttpClient client;
    @Nullable
    private LiveSocket sink;
    boolean opening;
    boolean closing;
    @Nullable
    WebSocketCall call;

    public SocketConnection(@NonNull OkHttpClient client) {
        this.client = client;
    }

    private void closeSink() {
        synchronized (this) {
            if (sink != null)
                try {
                    this.sink.close();
                } catch (IllegalStateException | IOException e) {
                    Logger2.error();
                }
        }
    }

    public final void attachSink(@Nullable LiveSocket socket) {
        synchronized (this) {
            this.sink = socket;
            this.opening = false;
            this.closing = false;
        }
    }

    public final boolean hasSink() {
        synchronized (this) {
            boolean send = this.sink != null;
            return send;
        }
    }

    /**
     * Returns true only when a sink is attached and sendMessage did not throw; the packet goes out
     * as text built by serialize().
     */
    public final boolean send(@NonNull LiveCommand packet) {
        synchronized (this) {
            boolean send = false;
            if (sink != null) {
                try {
                    this.sink.sendMessage(RequestBody.create(LiveSocket.TEXT, packet.serialize()));
                    send = true;
                } catch (IOException e) {
                    Logger2.error();
                }
            }
            return send;
        }
    }

    /**
     * closing is set outside the lock; closeSink keeps the sink reference, so hasSink stays true
     * until attachSink replaces the sink.
     */
    public final void cancel() {
        closing = true;
        Logger2.debug();
        closeSink();
    }
}
