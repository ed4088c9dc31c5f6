/*
 * Keeps a live socket connection and delivers queued commands over it. Callers set path and a base
 * URL, start the connection and enqueue commands into outbox. A PacketSenderThread, started on
 * connect, takes the commands one by one and posts each to the LiveSocketThread's handler. On
 * connect, ConnectionListener adds the PacketSource's pending packets and resends commands kept in
 * failedPackets. On close or disconnect it stops the sender thread, and after a disconnect it
 * retries in 30 seconds.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public final class LiveSocketClient {
    @NonNull
    public final LiveSocketThread sender;
    @Nullable
    public volatile String path;
    @Nullable
    PacketSenderThread senderThread;
    @Nullable
    private volatile String baseUrl;
    @NonNull
    final PacketSource packetSource;
    @NonNull
    final BlockingQueue<LiveCommand> outbox = new LinkedBlockingQueue<>();
    /**
     * Commands to redeliver on the next connect, kept in insertion order without duplicates;
     * onUnhandled fills it and fillOnConnect empties it.
     */
    @NonNull
    final Set<LiveCommand> failedPackets = new LinkedHashSet<>();

    public LiveSocketClient(@NonNull OkHttpClient client, @NonNull PacketSource packetSource, @NonNull EventBus eventBus) {
        this.packetSource = packetSource;
        OkHttpClient.Builder builder = client.newBuilder();
        // A read timeout of 0 means OkHttp never times out reads, which a long-lived socket needs;
        // the interceptor rethrows an IllegalStateException from the chain as an IOException, so
        // it surfaces as an I/O failure.
        builder.readTimeout(0L, TimeUnit.MILLISECONDS).addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain interceptorChain) throws IOException {
                Request request = interceptorChain.request();
                try {
                    return interceptorChain.proceed(request);
                } catch (IllegalStateException e) {
                    throw new IOException(e);
                }
            }
        });
        this.sender = new LiveSocketThread(new SocketConnection(builder.build()), new ConnectionListener(this), eventBus);
        // The engine thread starts at construction; connection attempts come later through
        // startConnection, updateBaseUrl or the retry after a disconnect.
        this.sender.start();
    }

    final void connectWithDelay(long delay) {
        this.sender.connectDelayed(buildUri(), delay);
    }

    public final void updateBaseUrl(@NonNull String baseUrl) {
        // Reconnects only when the URL actually changes; setting the same value again does
        // nothing.
        if (!baseUrl.equals(this.baseUrl)) {
            this.baseUrl = baseUrl;
            this.sender.reconnect(buildUri());
        }
    }

    /**
     * Returns false without connecting while baseUrl or path is still null, since buildUri needs
     * both; otherwise it connects with no delay.
     */
    public final boolean startConnection() {
        boolean haveBase = baseUrl != null;
        if (!haveBase) {
            Logger2.warn();
            return false;
        }
        boolean havePath = path != null;
        if (!havePath) {
            Logger2.warn();
            return false;
        }

        new StringBuilder("Start connection to Live server (Thread ").append(Thread.currentThread().getId()).append(")");
        Logger2.debug();
        connectWithDelay(0L);
        return true;
    }

    /**
     * outbox is created without a capacity bound, so put does not wait for space; the result is
     * false only when the calling thread is interrupted during put.
     */
    public final boolean enqueue(@NonNull LiveCommand command) {
        boolean accepted = true;
        try {
            this.outbox.put(command);
        } catch (InterruptedException e) {
            Logger2.warn();
            accepted = false;
        }
        return accepted;
    }

    public final void stopSocket() {
        Logger2.info();
        this.sender.close();
    }

    final void sendPacket(@NonNull LiveCommand packet) {
        LiveSocketThread sender = this.sender;
        // The packet is dropped while the engine has no handler; otherwise it is posted as message
        // 4 with the packet as its object.
        if (sender.handler != null) {
            sender.handler.sendMessage(sender.handler.obtainMessage(4, packet));
        }
    }

    public final URI buildUri() {
        // Plain concatenation: base "a" and path "/b" give the URI "a/b", so the path must carry
        // its own separator.
        return URI.create(this.baseUrl + this.path);
    }

    @WorkerThread
    final static class ConnectionListener implements LiveSocketThread.EngineListener {
        /**
         * Weak reference, so the listener handed to LiveSocketThread does not by itself keep the
         * client reachable; callbacks do nothing once the client is collected.
         */
        @NonNull
        private final WeakReference<LiveSocketClient> owner;

        public ConnectionListener(LiveSocketClient owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public final void onDisconnected() {
            Logger2.severe();
            LiveSocketClient client = this.owner.get();
            if (client != null) {
                // Interrupts the sender thread and waits for it to end; clearing the field lets
                // fillOnConnect start a fresh one. If join is interrupted, the field stays set.
                if (client.senderThread != null) {
                    client.senderThread.interrupt();
                    try {
                        client.senderThread.join();
                        client.senderThread = null;
                    } catch (InterruptedException e) {
                        Logger2.error();
                    }
                }
                // The reconnect is retried after 30000 ms, which is 30 seconds.
                client.connectWithDelay(30000L);
            }
        }

        @Override
        public final void onHandled(@NonNull LiveCommand packet) {
            new StringBuilder("Live packet sending SUCCESS: ").append(packet.serialize());
            Logger2.debug();
        }

        @Override
        public final void fillOnConnect(@NonNull List<LiveCommand> packets) {
            LiveSocketClient client = this.owner.get();
            if (client != null) {
                // Pending packets from the source go into the list the engine sends on connect,
                // while failed commands are resent through the handler.
                packets.addAll(client.packetSource.getPendingPackets());
                Iterator iterator = client.failedPackets.iterator();
                while (iterator.hasNext())
                    client.sendPacket((LiveCommand) iterator.next());
                client.failedPackets.clear();
                // Only one sender thread runs at a time; it is created here and torn down in
                // onDisconnected and fillOnClose.
                if (client.senderThread == null) {
                    client.senderThread = new PacketSenderThread(client);
                    client.senderThread.start();
                }
            }
        }

        @Override
        public final void onUnhandled(@NonNull LiveCommand command) {
            new StringBuilder("Live packet sending FAILURE: ").append(command.serialize());
            Logger2.severe();
            // Only commands flagged sendLog are kept for redelivery; all others are dropped after
            // logging.
            if (command.sendLog) {
                new StringBuilder("Fail safe delivery required for packet: ").append(command.serialize());
                Logger2.debug();
                LiveSocketClient client = (LiveSocketClient) this.owner.get();
                if (client != null)
                    client.failedPackets.add(command);
            }
        }

        @Override
        public final void fillOnClose(@NonNull List<LiveCommand> packets) {
            LiveSocketClient client = (LiveSocketClient) this.owner.get();
            if (client != null) {
                if (client.senderThread != null) {
                    client.senderThread.interrupt();
                    try {
                        client.senderThread.join();
                        client.senderThread = null;
                    } catch (InterruptedException e) {
                        Logger2.error();
                    }
                }
                // Packets that the source reports as failed are added to the list the engine
                // handles on close.
                packets.addAll(client.packetSource.getFailedPackets());
            }
        }
    }

    @WorkerThread
    final static class PacketSenderThread extends Thread {
        @NonNull
        private final WeakReference<LiveSocketClient> owner;

        public PacketSenderThread(LiveSocketClient owner) {
            this.owner = new WeakReference<>(owner);
        }

        /**
         * Returns null once the client has been collected, and interrupts this thread so that
         * run() exits.
         */
        private LiveSocketClient getOwner() {
            LiveSocketClient client = this.owner.get();
            if (client == null) {
                Logger2.warn();
                interrupt();
            }
            return client;
        }

        @Override
        public final void run() {
            Logger2.debug();
            while (!isInterrupted()) {
                Logger2.debug();
                try {
                    LiveSocketClient client = getOwner();
                    if (client != null) {
                        // Blocks until a command is queued; the owner is checked again afterwards
                        // because it may have been collected during the wait.
                        LiveCommand command = (LiveCommand) client.outbox.take();
                        client = getOwner();
                        if (client != null) {
                            new StringBuilder("Live packet sending scheduled: ").append(command.serialize());
                            Logger2.debug();
                            client.sendPacket(command);
                        }
                    }
                } catch (InterruptedException e) {
                    Logger2.warn();
                    // take() clears the interrupt flag when it throws, so the flag is set again to
                    // end the loop.
                    interrupt();
                }
            }
        }
    }
}
