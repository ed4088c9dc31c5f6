package com.garlemex.core.sponge.exceptions;

/**
 * A failure of one step of a request: cache read, network, conversion, transformation or
 * delivery.
 */
public class SpongeException extends RuntimeException {
    public SpongeException() {
        super();
    }

    public SpongeException(String message) {
        super(message);
    }

    public SpongeException(Throwable cause) {
        super(cause);
    }

    public SpongeException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The throwable itself when it is a SpongeException, else a SpongeException that wraps it. */
    public static SpongeException from(Throwable throwable) {
        return throwable instanceof SpongeException ? (SpongeException) throwable : new SpongeException(throwable);
    }
}
