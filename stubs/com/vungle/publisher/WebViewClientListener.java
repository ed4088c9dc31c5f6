package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's WebViewClientListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class WebViewClientListener {
    public Provider<WebViewClient2> webViewClient;
}
