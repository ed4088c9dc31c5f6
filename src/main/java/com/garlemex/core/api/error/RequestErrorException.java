/*
 * A checked exception that carries an ErrorConverter. Instances come only from from(), which
 * stores the value as given. Because the superclass constructor gets no message or cause,
 * getMessage() returns null and callers must read getRequestError() instead.
 */
package com.garlemex.core.api.error;

import android.support.annotation.NonNull;

import unnamed.ErrorConverter;

public class RequestErrorException extends Exception {

    @NonNull
    private final ErrorConverter mRequestError;

    private RequestErrorException(@NonNull ErrorConverter requestError) {
        mRequestError = requestError;
    }

    public static RequestErrorException from(@NonNull ErrorConverter requestError) {
        return new RequestErrorException(requestError);
    }

    @NonNull public ErrorConverter getRequestError() {
        return mRequestError;
    }
}
