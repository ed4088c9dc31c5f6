package com.garlemex.core.sponge.exceptions;

import java.net.SocketTimeoutException;

/**
 * A failed network call. Its cause is a bit: 1 no connection allowed, 2 input/output failure,
 * 8 error answer of the server, 16 SSL failure; 3 is the forced offline mode.
 */
public class NetworkException extends SpongeException {
    private final int cause;

    public NetworkException(int cause, String message, Throwable throwable) {
        super(message, throwable);
        this.cause = cause;
    }

    public static NetworkException createFromServerError(String message) {
        return new NetworkException(8, message, null);
    }

    /** A network state that forbids the call: 1 disconnected or not on an allowed network, 3 offline mode. */
    public static NetworkException createFromNetworkState(int state) {
        return new NetworkException(state, "Network state " + state + " forbids the request", null);
    }

    public final boolean wasCausedBy(int mask) {
        return (cause & mask) != 0;
    }

    public final boolean isCausedByForcedOfflineMode() {
        return cause == 3;
    }

    /** No connection, offline mode or a call that failed on its way. */
    public final boolean isCausedByNetworkFailure() {
        return wasCausedBy(3);
    }

    public final boolean isTimeOut() {
        return getCause() instanceof SocketTimeoutException;
    }
}
