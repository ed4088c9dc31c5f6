/*
 * Receives websocket callbacks and converts them into messages on the owning LiveSocketThread's
 * handler, so connection state changes are handled in order on that thread's looper. Incoming text
 * frames are parsed into live commands, and any resulting event is posted to the event bus.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Websocket listener
 */
@WorkerThread
final class LiveSocketListener implements LiveSocketCallback {

    @NonNull
    private LiveSocketThread owner;

    private EventBus eventBus;

    public LiveSocketListener(@NonNull LiveSocketThread owner, @NonNull EventBus eventBus) {
        this.owner = owner;
        this.eventBus = eventBus;
    }

    @Override
    public final void onOpen() {
        Logger2.info();
    }

    @Override
    public final void onClosed(int code, String reason) {
        Logger2.info();
        // Pending connected, disconnect and reconnect messages are dropped first so only this
        // disconnect is processed. Nothing is queued if the owner's looper has not yet created its
        // handler.
        LiveSocketThread thread = owner;
        if (thread.handler != null) {
            thread.handler.removeMessages(LiveSocketThread.ACTION_CONNECTED);
            thread.handler.removeMessages(LiveSocketThread.ACTION_DISCONNECT);
            thread.handler.removeMessages(LiveSocketThread.ACTION_N_RECONNECT);
            thread.handler.sendMessage(thread.handler.obtainMessage(LiveSocketThread.ACTION_DISCONNECT));
        }
    }

    @Override
    public final void onFailure(Response response) {
        Logger2.error();
        LiveSocketThread thread = owner;
        if (thread.handler != null) {
            thread.handler.removeMessages(LiveSocketThread.ACTION_CONNECTED);
            thread.handler.removeMessages(LiveSocketThread.ACTION_DISCONNECT);
            thread.handler.removeMessages(LiveSocketThread.ACTION_N_RECONNECT);
            // The failure goes to the front of the queue so it is handled before other pending
            // work; handling it clears the sink and notifies the engine listener.
            thread.handler.sendMessageAtFrontOfQueue(thread.handler.obtainMessage(LiveSocketThread.ACTION_FAILED));
        }
    }

    @Override
    public final void onMessage(final SocketReader reader) {
        Logger2.debug();
        LiveEvent event = null;
        try {
            // Parse errors, unknown commands and unknown apps all throw and are only logged here;
            // the frame is then discarded.
            LiveMessage message = LiveCommand.parse(reader.readText()).message;
            if (message != null) {
                event = message.toEvent();
            }
            if (event != null) {
                eventBus.post(event);
            }
        } catch (Exception e) {
            Logger2.error();
        }
        // Runs after the try whether or not parsing succeeded, releasing the frame's reader.
        reader.close();
    }

    @Override
    public final void onHandshake(final LiveSocket socket) {
        Logger2.debug();
        LiveSocketThread engine = owner;
        if (engine.handler != null) {
            engine.handler.removeMessages(LiveSocketThread.ACTION_CONNECTED);
            engine.handler.removeMessages(LiveSocketThread.ACTION_DISCONNECT);
            engine.handler.removeMessages(LiveSocketThread.ACTION_N_RECONNECT);
            // The socket travels in the message object, and the handler attaches it as the
            // connection's sink.
            engine.handler.sendMessage(engine.handler.obtainMessage(LiveSocketThread.ACTION_CONNECTED, socket));
        }
    }
}
