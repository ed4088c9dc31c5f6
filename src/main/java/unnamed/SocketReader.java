package unnamed;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * One message received on the live websocket.
 */
public final class SocketReader {
    @NonNull
    private final ResponseBody body;

    public SocketReader(@NonNull ResponseBody body) {
        this.body = body;
    }

    @NonNull
    public final String readText() throws IOException {
        return this.body.string();
    }

    public final void close() {
        this.body.close();
    }
}
