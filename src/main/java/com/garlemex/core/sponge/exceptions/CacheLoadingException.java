/*
 * Base for cache-loading failures; each constructor passes nothing, a message or a cause to
 * SpongeException.
 */
package com.garlemex.core.sponge.exceptions;

public class CacheLoadingException extends SpongeException {

    public CacheLoadingException() {
        super();
    }

    public CacheLoadingException(String message) {
        super(message);
    }

    public CacheLoadingException(Throwable cause) {
        super(cause);
    }
}
