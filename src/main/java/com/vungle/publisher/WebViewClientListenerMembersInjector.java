/*
 * Fills a WebViewClientListener's only field, webViewClient, with the Provider<WebViewClient2>
 * itself, so no WebViewClient2 is built during injection.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewClientListenerMembersInjector implements MembersInjector {
    
    private final Provider<WebViewClient2> webViewClientProvider;

    private WebViewClientListenerMembersInjector(Provider<WebViewClient2> webViewClientProvider) {
        assert webViewClientProvider != null;
        this.webViewClientProvider = webViewClientProvider;
    }

    public static MembersInjector<WebViewClientListener> create(Provider<WebViewClient2> webViewClientProvider) {
        return new WebViewClientListenerMembersInjector(webViewClientProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        // A null argument casts without error and is rejected by the check below; an argument of
        // any other type fails at this cast.
        WebViewClientListener instance = (WebViewClientListener) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        
        // the provider itself is injected, not an instance
        instance.webViewClient = webViewClientProvider;
    }
}
