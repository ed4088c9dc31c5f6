/*
 * Cache-loading failure whose message compares the number of elements a request wanted with what
 * the cache held.
 */
package com.garlemex.core.sponge.exceptions;

import android.support.annotation.NonNull;

import unnamed.Request3;

public class CacheIncompleteException extends CacheLoadingException {
    public CacheIncompleteException(@NonNull Request3 request, int offset, int count) {
        super(generateLog(request, offset, count));
    }

    private static String generateLog(@NonNull Request3 request, int offset, int count) {
        StringBuilder builder = new StringBuilder(70);
        // Wanted is maxAge plus staleAge; for example maxAge 10, staleAge 5, offset 3 and count 20
        // give "... wanted 15 elements but found 3 over 20".
        builder.append("Cache incomplete for request ").append(request.getPath())
                .append(" - wanted ").append(request.maxAge + request.staleAge)
                .append(" elements but found ").append(offset)
                .append(" over ").append(count);
        return builder.toString();
    }
}
