package com.squareup.picasso;

import android.net.Uri;

import java.io.IOException;

import okhttp3.Response;

/**
 * A mechanism to load images from external resources such as a disk cache and/or the internet.
 */
public interface Downloader {
    /**
     * Download the specified image {@code uri}.
     *
     * @param uri            The URI to download.
     * @param networkPolicy  The {@link com.squareup.picasso.NetworkPolicy} triggering this download.
     *
     * @return
     *      The Reponse Object
     */
    Response load(Uri uri, int networkPolicy);

    /** Indicate to this downloader it will be shutdown. */
    void shutdown();

    /**
     * As an IOException subclass, callers catching IOException from load also catch it.
     */
    class ResponseException extends IOException {
        final boolean localCacheOnly;
        final int responseCode;

        public ResponseException(String message, int networkPolicy, int responseCode) {
            super(message);
            // Derived once from the policy flags, so later checks need not keep the policy.
            this.localCacheOnly = NetworkPolicy.isOfflineOnly(networkPolicy);
            this.responseCode = responseCode;
        }
    }
}
