package com.garlemex.core.sponge.exceptions;

/**
 * The cached data is older than its max age: it may still stand in when the network fails.
 */
public class CacheExpiredException extends CacheLoadingException {
    public CacheExpiredException(String message) {
        super(message);
    }
}
