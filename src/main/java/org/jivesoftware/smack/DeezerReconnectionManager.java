package org.jivesoftware.smack;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reconnects a connection that closed on an error, while automatic reconnection is enabled: it
 * waits a delay that grows with each attempt, telling the connection's listeners the seconds
 * left, then connects again. The connection's connected and authenticated callbacks report a
 * success, its reconnectionFailed callback each failed attempt.
 */
public final class DeezerReconnectionManager {
    private static final Map<AbstractXMPPConnection, DeezerReconnectionManager> INSTANCES = new WeakHashMap<>();
    private final WeakReference<AbstractXMPPConnection> connection;
    private volatile boolean enabled;
    private Thread reconnectionThread;

    private DeezerReconnectionManager(AbstractXMPPConnection connection) {
        this.connection = new WeakReference<>(connection);
        connection.addConnectionListener(new AbstractConnectionListener() {
            @Override
            public void connectionClosedOnError(Exception e) {
                reconnect();
            }
        });
    }

    public static synchronized DeezerReconnectionManager getInstanceFor(AbstractXMPPConnection connection) {
        DeezerReconnectionManager manager = INSTANCES.get(connection);
        if (manager == null) {
            manager = new DeezerReconnectionManager(connection);
            INSTANCES.put(connection, manager);
        }
        return manager;
    }

    public void enableAutomaticReconnection() {
        this.enabled = true;
    }

    public void disableAutomaticReconnection() {
        this.enabled = false;
    }

    synchronized void reconnect() {
        if (!this.enabled || (this.reconnectionThread != null && this.reconnectionThread.isAlive())) {
            return;
        }
        this.reconnectionThread = new Thread("DeezerReconnectionManager") {
            @Override
            public void run() {
                for (int attempt = 1; enabled; attempt++) {
                    AbstractXMPPConnection xmppConnection = connection.get();
                    if (xmppConnection == null || xmppConnection.isConnected()) {
                        return;
                    }
                    // 1 second, then 5, 10, ... up to a minute between attempts.
                    int delay = attempt == 1 ? 1 : Math.min(60, 5 * (attempt - 1));
                    try {
                        for (int remaining = delay; remaining > 0 && enabled; remaining--) {
                            for (ConnectionListener listener : xmppConnection.connectionListeners) {
                                listener.reconnectingIn(remaining);
                            }
                            Thread.sleep(1000);
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (!enabled) {
                        return;
                    }
                    try {
                        xmppConnection.connect();
                    } catch (Exception e) {
                        // connect() logs in again after a reconnection, which fails when a
                        // listener already logged in on connected: that attempt succeeded.
                        if (!xmppConnection.isAuthenticated()) {
                            for (ConnectionListener listener : xmppConnection.connectionListeners) {
                                listener.reconnectionFailed(e);
                            }
                        }
                    }
                }
            }
        };
        this.reconnectionThread.setDaemon(true);
        this.reconnectionThread.start();
    }
}
