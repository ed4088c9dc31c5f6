/*
 * SpongeException for parse failures, created empty, with a message, or wrapping a cause.
 */
package com.garlemex.core.sponge.exceptions;

public class ParseException extends SpongeException {

    public ParseException() {
        super();
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }
}
