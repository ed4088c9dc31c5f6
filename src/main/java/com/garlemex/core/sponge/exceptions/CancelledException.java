package com.garlemex.core.sponge.exceptions;

/**
 * Signals that a request was cancelled rather than failed.
 */
public class CancelledException extends SpongeException {

    public CancelledException() {
        super();
    }

    /**
     * Creates a cancellation exception with the given message.
     *
     * @param message for debugging purposes
     */
    public CancelledException(String message) {
        super(message);
    }
}
