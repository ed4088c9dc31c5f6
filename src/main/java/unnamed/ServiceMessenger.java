/*
 * Sends messages to a bound service. While there is no binder, messages wait in a queue, and the
 * queue is flushed once the service connects. The state, the sink and the binder callback are
 * shared, and every method here changes them while holding lock. When the service connects, the
 * current binder callback runs: at first a flushing one, and after a disconnect a reset one that
 * disconnects again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.NonNull;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ServiceMessenger {
    @NonNull
    public final ServiceConnectionHandler serviceConnection;

    public interface StateListener {
        /**
         * A listener that ignores both events, used until another is set.
         */
        public static final StateListener NO_OP = new StateListener() {
            @Override
            public final void onConnected() {
            }

            @Override
            public final void onDisconnected() {
            }
        };

        void onConnected();

        void onDisconnected();
    }

    interface BinderCallback {
        void onBinder(IBinder iBinder);
    }

    /**
     * The four connection states. Only CONNECTED does anything on disconnect, which is to unbind
     * the service. The static hooks do nothing.
     */
    public abstract static class ConnectionState {
        public static final ConnectionState IDLE = new ConnectionState() {
        };
        public static final ConnectionState CONNECTING = new ConnectionState() {
        };
        public static final ConnectionState CONNECTED = new ConnectionState() {
            @NonNull
            @Override
            public final void disconnect(@NonNull ServiceMessenger serviceMessenger) {
                serviceMessenger.context.unbindService(serviceMessenger.serviceConnection);
            }
        };
        public static final ConnectionState DISCONNECTED = new ConnectionState() {
        };

        private ConnectionState() {
        }

        @NonNull
        public static void onBinding() {
        }

        @NonNull
        public static void onConnected() {
        }

        @NonNull
        public static void onDisconnected() {
        }

        @NonNull
        public void disconnect(@NonNull ServiceMessenger serviceMessenger) {
        }
    }

    final class FlushQueueBinderCallback implements BinderCallback {
        private FlushQueueBinderCallback() {
        }

        @Override
        public final void onBinder(IBinder iBinder) {
            synchronized (ServiceMessenger.this.lock) {
                // The sink is replaced before the queue is drained, and both happen under lock.
                // Queued messages go out in queue order, and later sends go straight to the
                // service.
                ServiceMessenger.this.sink = new MessageSink.MessengerSink(new Messenger(iBinder), ServiceMessenger.this.replyMessenger);
                while (true) {
                    Message message = ServiceMessenger.this.pendingMessages.poll();
                    if (message == null) {
                        break;
                    }
                    ServiceMessenger.this.sink.send(message);
                }
            }
        }
    }

    final class ResetBinderCallback implements BinderCallback {
        private ResetBinderCallback() {
        }

        @Override
        public final void onBinder(IBinder iBinder) {
            synchronized (ServiceMessenger.this.lock) {
                // Calls disconnect while holding the same lock, which is allowed because Java
                // monitors are reentrant.
                ServiceMessenger.this.disconnect();
            }
        }
    }

    final class ServiceConnectionHandler implements ServiceConnection {
        @Override
        public final void onServiceConnected(@NonNull ComponentName componentName, @NonNull IBinder iBinder) {
            synchronized (ServiceMessenger.this.lock) {
                ConnectionState.onConnected();
                // The state is set before the callback runs, so a reset callback's disconnect sees
                // CONNECTED and unbinds.
                ServiceMessenger.this.state = ConnectionState.CONNECTED;
                ServiceMessenger.this.binderCallback.onBinder(iBinder);
                ServiceMessenger.this.stateListener.onConnected();
            }
        }

        @Override
        public final void onServiceDisconnected(@NonNull ComponentName componentName) {
            synchronized (ServiceMessenger.this.lock) {
                ConnectionState.onDisconnected();
                // The sink goes back to queueing, so messages wait until the next connection.
                ServiceMessenger.this.state = ConnectionState.IDLE;
                ServiceMessenger.this.sink = new MessageSink.QueueSink(ServiceMessenger.this.pendingMessages);
                ServiceMessenger.this.stateListener.onDisconnected();
            }
        }
    }

    /**
     * Guards the state, the sink and the binder callback.
     */
    public final Object lock = new Object();
    @NonNull
    public ConnectionState state = ConnectionState.IDLE;
    @NonNull
    public final Context context;
    @NonNull
    public final Queue<Message> pendingMessages = new ConcurrentLinkedQueue();
    @NonNull
    public StateListener stateListener = StateListener.NO_OP;
    /**
     * Attached as replyTo to each message sent after a connection. It is read when the queue is
     * flushed.
     */
    public Messenger replyMessenger;
    @NonNull
    public MessageSink sink;
    @NonNull
    BinderCallback binderCallback;
    @NonNull
    private final ServiceMessengerCallbacks callbacks;

    public ServiceMessenger(@NonNull Context context, @NonNull ServiceMessengerCallbacks callbacks) {
        this.context = context;
        this.sink = new MessageSink.QueueSink(this.pendingMessages);
        this.callbacks = callbacks;
        this.serviceConnection = new ServiceConnectionHandler();
        // The first connection flushes whatever was queued before it.
        this.binderCallback = new FlushQueueBinderCallback();
    }

    /**
     * Messages are queued again, and the next binder will trigger a reset instead of a flush. The
     * service is unbound only if the state is CONNECTED. Afterwards the state is always
     * CONNECTING. For example, from CONNECTED this unbinds and sets CONNECTING.
     */
    public final void disconnect() {
        synchronized (this.lock) {
            this.sink = new MessageSink.QueueSink(this.pendingMessages);
            this.binderCallback = new ResetBinderCallback();
            this.state.disconnect(this);
            this.state = ConnectionState.CONNECTING;
        }
    }
}
