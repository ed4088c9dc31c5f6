/*
 * Runs the websocket connection on its own looper thread, turning connect, reconnect, close and
 * send requests into handler messages so that all state changes happen in order on that thread.
 * The listener feeds socket events back as further messages. A handshake attaches the socket and
 * sends the commands the EngineListener supplies, while closing and failure clear the socket and
 * notify the listener. The flags reconnectPending, closePending and pendingUri carry intent across
 * the gap between starting or ending a connection and its callback. The handler exists only once
 * the looper is prepared, so public requests made earlier are silently dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.ws.WebSocketCall;

import org.greenrobot.eventbus.EventBus;

/**
 * WebSocket engine loop
 */
public final class LiveSocketThread extends HandlerThread {

    // Handler message codes
    static final int ACTION_CONNECT = 1;
    static final int ACTION_RECONNECT = 2;
    static final int ACTION_CLOSE = 3;
    static final int ACTION_SEND = 4;
    static final int ACTION_CONNECTED = 10;
    static final int ACTION_N_RECONNECT = 11;
    static final int ACTION_DISCONNECT = 12;
    static final int ACTION_FAILED = 13;

    @NonNull
    public final SocketConnection connection;

    private final EventBus eventBus;

    @NonNull
    private final LiveSocketListener socketListener;

    @Nullable
    private final EngineListener callback;

    /**
     * Set when a connect arrives while the connection is closing; the next disconnect message then
     * connects to pendingUri.
     */
    private boolean reconnectPending;

    /**
     * Set when a close is requested while the connection is still opening; connected() then closes
     * right after attaching the socket.
     */
    private boolean closePending;

    @Nullable
    private URI pendingUri;

    /**
     * Created in onLooperPrepared and read from other threads by the public methods; null until
     * then.
     */
    @Nullable
    Handler handler;

    public LiveSocketThread(@NonNull SocketConnection connection, @Nullable EngineListener callback, @NonNull EventBus eventBus) {
        super("websocket-engine-thread");
        this.connection = connection;
        this.callback = callback;
        this.eventBus = eventBus;
        this.socketListener = new LiveSocketListener(this, eventBus);
    }

    public final void close() {
        if (handler != null) {
            // Drops any queued connect or close so this close is the only one, and puts it at the
            // front so it runs before other pending work.
            handler.removeMessages(ACTION_CONNECT);
            handler.removeMessages(ACTION_CLOSE);
            // Close connection right now
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(ACTION_CLOSE));
        }
    }

    public final void reconnect(@NonNull URI uri) {
        if (handler != null) {
            // Queued at the front. The handler then schedules the close and the new connect
            // itself, and ignores the request when there is neither an open socket nor one being
            // opened.
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage(ACTION_RECONNECT, uri));
        }
    }

    /**
     * Connect to given uri after given delay
     */
    public final void connectDelayed(@NonNull URI uri, long delay) {
        if (handler != null) {
            // Replaces any pending connect or close, so the latest call wins. A delay of 0 queues
            // the connect behind work that is already waiting.
            handler.removeMessages(ACTION_CONNECT);
            handler.removeMessages(ACTION_CLOSE);
            handler.sendMessageDelayed(handler.obtainMessage(ACTION_CONNECT, uri), delay);
        }
    }

    @WorkerThread
    @SuppressWarnings("ConstantConditions")
    private void dispatchCommand(@NonNull LiveCommand command) {
        boolean handled = false;
        // A command is sent only when a socket is attached and not closing; otherwise, or when
        // send reports failure, it counts as unhandled.
        if (connection.hasSink() && !connection.closing) {
            handled = connection.send(command);
        }
        if (callback != null) {
            if (handled) {
                callback.onHandled(command);
            } else {
                // An unhandled command brings the connection down and reports a disconnect. When
                // no callback is set, the command is simply dropped and the connection stays as it
                // is.
                callback.onUnhandled(command);
                // A forced close skips fillOnClose, so a closing command that itself fails cannot
                // start another round of closing commands.
                closeConnection(true);
                notifyClosed();
            }
        }
    }

    /**
     * Close the websocket connection; unless forced, the closing commands are sent first
     */
    @WorkerThread
    @SuppressWarnings("ConstantConditions")
    private void closeConnection(boolean force) {
        if (connection.hasSink() && !connection.closing) { // connected: send the closing commands first
            // Closing commands go out while the socket is still attached, before cancel. Each one
            // passes through dispatchCommand, so a failure there forces the close.
            if (!force && callback != null) {
                List<LiveCommand> list = new ArrayList<>();
                callback.fillOnClose(list);
                for (LiveCommand msg : list) {
                    dispatchCommand(msg);
                }
            }
            if (!force) {
                // A normal close queues a disconnect message ten seconds out; that message clears
                // the sink and can start a pending reconnect.
                scheduleReconnect();
            }
            connection.cancel();
        }
        // Cleared on every close, so a connect remembered during an earlier close is dropped by a
        // fresh one.
        reconnectPending = false;
        // If the socket is still opening there is nothing to cancel yet, so connected() checks
        // closePending and closes once the handshake completes.
        if (connection.opening) { // still connecting: close once the connection is established
            closePending = true;
        }
    }

    /**
     * Try a reconnect in some seconds (if none were scheduled!)
     */
    @WorkerThread
    private void scheduleReconnect() {
        // At most one delayed disconnect is kept: if a disconnect or reconnect message is already
        // queued, nothing new is added. For example, two closes within ten seconds schedule a
        // single disconnect.
        if (handler != null && !(handler.hasMessages(ACTION_N_RECONNECT) || handler.hasMessages(ACTION_DISCONNECT))) {
            handler.sendMessageDelayed(handler.obtainMessage(ACTION_DISCONNECT), TimeUnit.SECONDS.toMillis(10));
        }
    }

    /**
     * Clear sink and notify disconnect
     */
    @WorkerThread
    private void notifyClosed() {
        // The sink is cleared first, so the listener sees a connection with no socket when
        // onDisconnected runs.
        connection.attachSink(null);
        if (callback != null) {
            callback.onDisconnected();
        }
    }

    @WorkerThread
    @Override
    public final void onLooperPrepared() {
        // Runs on the new thread before its loop starts; until this point the handler is null and
        // the public methods do nothing.
        handler = new EngineHandler(getLooper(), this);
    }

    @WorkerThread
    public interface EngineListener {

        void fillOnConnect(@NonNull List<LiveCommand> commands);

        void onHandled(@NonNull LiveCommand command);

        void onUnhandled(@NonNull LiveCommand command);

        void fillOnClose(@NonNull List<LiveCommand> commands);

        void onDisconnected();
    }

    /**
     * Manage the socket connection thread
     */
    @SuppressWarnings("WeakerAccess")
    static final class EngineHandler extends Handler {

        @NonNull
        private final WeakReference<LiveSocketThread> engineRef;

        public EngineHandler(@NonNull Looper looper, LiveSocketThread engine) {
            super(looper);
            // A weak reference keeps queued messages from holding the thread object alive; once it
            // is collected, messages are ignored.
            engineRef = new WeakReference<>(engine);
        }


        @WorkerThread
        @Override
        public final void handleMessage(Message msg) { // NOSONAR
            LiveSocketThread engine = engineRef.get();
            if (engine == null) {
                return;
            }
            switch (msg.what) {
                case ACTION_CONNECT:
                    connectWebsocket(engine, (URI) msg.obj);
                    break;
                case ACTION_RECONNECT:
                    URI uri = (URI) msg.obj;
                    // Both messages are put at the front in reverse order, so the close runs first
                    // and the connect right after it. The queue becomes CLOSE, CONNECT, then the
                    // older work.
                    if ((engine.connection.hasSink() || engine.connection.opening) && engine.handler != null) {
                        engine.handler.removeMessages(ACTION_CONNECT);
                        engine.handler.removeMessages(ACTION_CLOSE);
                        engine.handler.sendMessageAtFrontOfQueue(engine.handler.obtainMessage(ACTION_CONNECT, uri));
                        engine.handler.sendMessageAtFrontOfQueue(engine.handler.obtainMessage(ACTION_CLOSE));
                    }
                    break;
                case ACTION_CLOSE:
                    engine.closeConnection(false);
                    break;
                case ACTION_SEND:
                    engine.dispatchCommand((LiveCommand) msg.obj);
                    break;
                case ACTION_CONNECTED:
                    connected(engine, (LiveSocket) msg.obj);
                    // After the socket is attached, the message code is posted on the event bus as
                    // a count event.
                    CountEvent n = new CountEvent(msg.what);
                    engine.eventBus.post(n);
                    break;
                case ACTION_N_RECONNECT:
                    // Schedules the delayed disconnect before cancelling the current call.
                    engine.scheduleReconnect();
                    engine.connection.cancel();
                    break;
                case ACTION_DISCONNECT:
                    // Detaches the socket. If a connect was remembered during closing, it is
                    // issued now with no delay and the remembered address is cleared.
                    engine.connection.attachSink(null);
                    if (engine.reconnectPending && engine.pendingUri != null) {
                        engine.reconnectPending = false;
                        engine.connectDelayed(engine.pendingUri, 0);
                        engine.pendingUri = null;
                    }
                    break;
                case ACTION_FAILED:
                    // Failure skips the reconnect logic and only clears the socket and tells the
                    // listener.
                    engine.notifyClosed();
                    break;

            }
        }

        @WorkerThread
        private void connectWebsocket(@NonNull LiveSocketThread engine, @NonNull URI uri) {
            // A new call starts only when nothing is opening or attached, so repeated connects are
            // ignored while one is in progress.
            if (!engine.connection.opening && !engine.connection.hasSink()) {
                SocketConnection connection = engine.connection;
                connection.opening = true;
                // A new attempt cancels any close requested during an earlier attempt.
                engine.closePending = false;
                Logger2.debug();
                try {
                    connection.call = WebSocketCall.create(connection.client, new Request.Builder().url(uri.toString()).build());
                    connection.call.enqueue(engine.socketListener);
                } catch (IllegalArgumentException e) {
                    Logger2.error();
                    connection.opening = false;
                }
            }
            // Checked even when no call was started, so a connect arriving during closing is
            // remembered and replayed by the disconnect message.
            if (engine.connection.closing) {
                engine.reconnectPending = true;
                engine.pendingUri = uri;
            }

        }

        @WorkerThread
        private void connected(@NonNull LiveSocketThread engine, LiveSocket sink) {
            engine.connection.attachSink(sink);
            // A close requested while opening takes priority: the socket is attached and then
            // closed through close(), which queues the close at the front, and no connect commands
            // are sent.
            if (engine.closePending) {
                engine.closePending = false;
                engine.close();
            } else if (engine.callback != null) {
                // The listener fills the list with the commands to send on each new connection,
                // and each one is dispatched in order.
                List<LiveCommand> list = new ArrayList<>();
                engine.callback.fillOnConnect(list);
                for (LiveCommand msg : list) {
                    engine.dispatchCommand(msg);
                }
            }
        }
    }
}
