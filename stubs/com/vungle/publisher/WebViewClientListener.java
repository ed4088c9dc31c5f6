package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's WebViewClientListener, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class WebViewClientListener {
    public javax.inject.Provider<WebViewClient2> webViewClient;
}
