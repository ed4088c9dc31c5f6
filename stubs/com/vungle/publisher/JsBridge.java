package com.vungle.publisher;

/**
 * Stand-in for the ad SDK's JsBridge, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class JsBridge extends BaseAd {
    public JsBridgeListener jsBridgeListener;
    public WebViewClientListener webViewClientListener;
}
