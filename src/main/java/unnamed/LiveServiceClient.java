/*
 * Client side of the live service: binds to XmppLiveService, pushes connection settings to it and
 * forwards outgoing live messages. Incoming messages come back through a Messenger and are posted
 * to an EventBus. state is an int guarded by lock: 0 means not bound, 1 means a bind was
 * requested, and 2 means connected with a service messenger. start binds. onServiceConnected moves
 * to 2 and sends the current settings, or unbinds at once if release came while binding. Settings
 * changes rebuild the immutable ConnectionInfo and resend it, and release unbinds and returns to
 * 0.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garlemex.live.xmpp.XmppLiveService;

import org.greenrobot.eventbus.EventBus;

/**
 * Object that will handle the connection with the XMPP service, monitor the connection status,
 * allow to inject connection information (username, password…), start the component and have a way
 * to stop it.
 */
public class LiveServiceClient implements LiveConnection {
    private static final String TAG = LiveServiceClient.class.getSimpleName();
    /**
     * Reply channel handed to the service; it wraps the IncomingHandler, so replies are handled on
     * the main thread.
     */
    @NonNull
    Messenger messenger;
    int state;
    @NonNull
    private final Context context;
    @NonNull
    private ConnectionInfo connectionInfo;
    @NonNull
    private final Object lock;
    @NonNull
    private ServiceConnection serviceConnection;
    @Nullable
    private MessageSink serviceMessenger;
    /**
     * Set when release is called during binding (state 1); onServiceConnected checks it and
     * unbinds instead of using the new binding.
     */
    private boolean stopPending;

    /**
     * Handler that posts the {@link LiveEvent} of each incoming live message to the event bus.
     */
    static final class IncomingHandler extends Handler {
        @NonNull
        private final EventBus eventBus;

        public IncomingHandler(@NonNull EventBus eventBus2) {
            super(Looper.getMainLooper());
            this.eventBus = eventBus2;
        }

        /**
         * Any missing step (no bundle, no liveMessage, no event from toEvent) drops the message
         * silently.
         */
        @Override
        public final void handleMessage(Message message) {
            Bundle data = message.getData();
            if (data != null) {
                ParcelableLiveMessage liveMessage = (ParcelableLiveMessage) data.getParcelable("liveMessage");
                if (liveMessage != null) {
                    LiveEvent event = liveMessage.toEvent();
                    if (event != null) {
                        this.eventBus.post(event);
                    }
                }
            }
        }
    }

    final class ServiceConnectionImpl implements ServiceConnection {
        private ServiceConnectionImpl() {
        }

        ServiceConnectionImpl(byte b) {
            this();
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            String str = LiveServiceClient.TAG;
            AppLog.debug();
            // Runs under lock, so the state change, the messenger and the pending-stop check are
            // seen together by sendOrQueueMessage and release. The nested lock taken through
            // sendConnectionInfo is the same reentrant monitor.
            synchronized (LiveServiceClient.this.lock) {
                LiveServiceClient.this.state = 2;
                LiveServiceClient.this.serviceMessenger = new MessageSink.MessengerSink(new Messenger(iBinder), LiveServiceClient.this.messenger);
                if (LiveServiceClient.this.stopPending) {
                    LiveServiceClient.this.stopPending = false;
                    LiveServiceClient.this.release();
                } else {
                    LiveServiceClient.this.sendConnectionInfo();
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            String str = LiveServiceClient.TAG;
            AppLog.debug();
            synchronized (LiveServiceClient.this.lock) {
                LiveServiceClient.this.serviceMessenger = null;
                LiveServiceClient.this.state = 0;
            }
        }
    }

    private LiveServiceClient(@NonNull Context context2, @Nullable Handler handler) {
        this.lock = new Object();
        this.state = 0;
        this.connectionInfo = ConnectionInfo.createEmpty();
        this.context = context2;
        this.serviceMessenger = null;
        this.serviceConnection = new ServiceConnectionImpl((byte) 0);
        this.messenger = new Messenger(handler);
    }

    public LiveServiceClient(@NonNull Context context2, @NonNull EventBus eventBus) {
        this(context2, new IncomingHandler(eventBus));
    }

    /**
     * Nothing is retained. In state 0 the call starts a bind and returns false, and in state 1 it
     * returns false. Only in state 2 with a messenger is the message sent and true returned. Once
     * a bind completes, only the connection settings are sent automatically, and only when they
     * are valid.
     */
    private boolean sendOrQueueMessage(@NonNull Message message) {
        new StringBuilder("sendOrQueueMessage(").append(message.what).append(")");
        AppLog.debug();
        synchronized (this.lock) {
            switch (this.state) {
                case 0:
                    AppLog.verbose();
                    bindToService();
                    return false;
                case 1:
                    AppLog.verbose();
                    return false;
                case 2:
                    AppLog.verbose();
                    if (this.serviceMessenger == null) {
                        StringBuilder sb = new StringBuilder("No messenger, can't send message : ");
                        sb.append(message);
                        AppLog.debug();
                        return false;
                    }
                    this.serviceMessenger.send(message);
                    return true;
                default:
                    return false;
            }
        }
    }

    private void bindToService() {
        synchronized (this.lock) {
            if (this.state == 0) {
                this.state = 1;
                this.stopPending = false;
                Intent newIntent = XmppLiveService.newIntent(this.context);
                this.context.startService(newIntent);
                // Flag 0 does not create the service on bind; the preceding startService is what
                // launches it.
                this.context.bindService(newIntent, this.serviceConnection, 0);
            }
        }
    }

    private void sendConnectionInfo() {
        if (this.connectionInfo.isValid()) {
            ConnectionInfo connectionInfo2 = this.connectionInfo;
            Messenger messenger2 = this.messenger;
            // What code 1 carries the settings; replyTo lets the service send live messages back
            // to this client's messenger.
            Message obtain = Message.obtain(null, 1);
            Bundle bundle = new Bundle();
            bundle.putParcelable("xmppConnectionInformations", connectionInfo2);
            obtain.setData(bundle);
            obtain.replyTo = messenger2;
            sendOrQueueMessage(obtain);
        }
    }

    @Override
    public final void stop() {
        release();
    }

    @Override
    public final void setMessagingHost(String str) {
        this.connectionInfo = this.connectionInfo.toBuilder().setMessagingHost(str).build();
        sendConnectionInfo();
    }

    /**
     * Parameter order is username, resource, password.
     */
    @Override
    public final void updateCredentials(String str, String str2, String str3) {
        this.connectionInfo = this.connectionInfo.toBuilder().setUsername(str).setResource(str2).setPassword(str3).build();
        sendConnectionInfo();
    }

    @Override
    public final boolean sendMessage(ParcelableLiveMessage liveMessage) {
        Message obtain = Message.obtain(null, 2);
        Bundle bundle = new Bundle();
        // LiveServiceHandler publishes a what-code-2 message to the pubsub node named here.
        bundle.putString("node", "SingleInstancePlayback");
        bundle.putParcelable("liveMessage", liveMessage);
        obtain.setData(bundle);
        return sendOrQueueMessage(obtain);
    }

    @Override
    public final void start() {
        bindToService();
    }

    @Override
    public final void release() {
        synchronized (this.lock) {
            AppLog.debug();
            // State 1 has no binding to undo yet, so only stopPending is set; state 0 needs
            // nothing.
            switch (this.state) {
                case 1:
                    this.stopPending = true;
                    break;
                case 2:
                    this.context.unbindService(this.serviceConnection);
                    break;
            }
            this.serviceMessenger = null;
            this.state = 0;
        }
    }
}
