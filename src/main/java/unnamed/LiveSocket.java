package unnamed;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ws.WebSocket;

/**
 * The open live websocket: sends text frames, and closes with the normal closure code.
 */
public final class LiveSocket {
    public static final MediaType TEXT = WebSocket.TEXT;
    private static final int NORMAL_CLOSURE = 1000;
    @NonNull
    private final WebSocket socket;

    public LiveSocket(@NonNull WebSocket socket) {
        this.socket = socket;
    }

    public final void sendMessage(@NonNull RequestBody body) throws IOException {
        this.socket.sendMessage(body);
    }

    public final void close() throws IOException {
        this.socket.close(NORMAL_CLOSURE, "");
    }
}
