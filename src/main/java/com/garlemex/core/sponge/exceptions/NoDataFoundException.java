/*
 * Cache-loading failure for missing data, created empty or with a message.
 */
package com.garlemex.core.sponge.exceptions;

public class NoDataFoundException extends CacheLoadingException {

    public NoDataFoundException() {
        super();
    }

    public NoDataFoundException(String message) {
        super(message);
    }
}
