package com.garlemex.core.legacy.cache.download.network;

import java.util.List;
import java.util.Map;

/**
 * Wrapper around network error to provide response headers.
 */
public class FileHeadRequestError extends RuntimeException {
    /**
     * Wrapped response headers
     */
    private final Map<String, List<String>> mHeaderFields;

    /**
     * Create a new wrapped request error object
     *
     * @param headerFields network response headers
     */
    public FileHeadRequestError(final Map<String, List<String>> headerFields) {
        // The map is stored as given, not copied, so later changes by the caller show through.
        mHeaderFields = headerFields;
    }
}
