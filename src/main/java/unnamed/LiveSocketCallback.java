package unnamed;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketListener;

import okio.Buffer;

/**
 * The live socket's events, handed on from OkHttp's websocket listener.
 */
interface LiveSocketCallback extends WebSocketListener {
    void onOpen();

    void onClosed(int code, String reason);

    void onFailure(Response response);

    void onMessage(SocketReader reader);

    void onHandshake(LiveSocket socket);

    @Override
    default void onOpen(WebSocket webSocket, Response response) {
        onOpen();
        onHandshake(new LiveSocket(webSocket));
    }

    @Override
    default void onFailure(IOException e, Response response) {
        onFailure(response);
    }

    @Override
    default void onMessage(ResponseBody message) throws IOException {
        onMessage(new SocketReader(message));
    }

    @Override
    default void onPong(Buffer payload) {
    }

    @Override
    default void onClose(int code, String reason) {
        onClosed(code, reason);
    }
}
