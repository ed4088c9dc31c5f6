/*
 * Fills a JsBridge with three dependencies, each a fresh get() on every injectMembers call.
 * appContext is set through BaseAd, then jsBridgeListener and webViewClientListener on JsBridge
 * itself.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JsBridgeMembersInjector implements MembersInjector {
    
    private final Provider<AppContext> configProvider;
    
    private final Provider<JsBridgeListener> jsBridgeListenerProvider;
    
    private final Provider<WebViewClientListener> webViewClientListenerProvider;

    private JsBridgeMembersInjector(Provider<AppContext> configProvider, Provider<JsBridgeListener> jsBridgeListenerProvider, Provider<WebViewClientListener> webViewClientListenerProvider) {
        assert configProvider != null;
        this.configProvider = configProvider;
        assert jsBridgeListenerProvider != null;
        this.jsBridgeListenerProvider = jsBridgeListenerProvider;
        assert webViewClientListenerProvider != null;
        this.webViewClientListenerProvider = webViewClientListenerProvider;
    }

    public static MembersInjector<JsBridge> create(Provider<AppContext> configProvider, Provider<JsBridgeListener> jsBridgeListenerProvider, Provider<WebViewClientListener> webViewClientListenerProvider) {
        return new JsBridgeMembersInjector(configProvider, jsBridgeListenerProvider, webViewClientListenerProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        JsBridge instance = (JsBridge) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        
        ((BaseAd) instance).appContext = configProvider.get();
        
        // If this provider is JsBridgeListenerFactory, the listener it builds keeps a JsBridge
        // provider without calling it, so this get() does not start another JsBridge.
        instance.jsBridgeListener = jsBridgeListenerProvider.get();
        
        // If this provider is WebViewClientListenerFactory, the listener gets a WebViewClient2
        // provider rather than an instance, so no WebViewClient2 is built at this point.
        instance.webViewClientListener = webViewClientListenerProvider.get();
    }
}
