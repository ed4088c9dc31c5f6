/*
 * Stand-in for Smart AdServer's HTTP request manager (the ad SDK can't be had here): one per app,
 * it counts the requests that its users sent.
 */
package com.smartadserver.android.library.http;

import android.content.Context;

public class SASHttpRequestManager {
    private static SASHttpRequestManager instance;
    private final Context context;
    private int requests;

    private SASHttpRequestManager(Context context) {
        this.context = context;
    }

    public static synchronized SASHttpRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new SASHttpRequestManager(context);
        }
        return instance;
    }

    public synchronized int countRequest() {
        return ++this.requests;
    }
}
