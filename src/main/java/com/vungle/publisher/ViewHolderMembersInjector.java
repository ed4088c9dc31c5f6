/*
 * Fills a ViewHolder with two listeners, each taken by a fresh get() from its provider on every
 * injectMembers call. webViewClientListener is set before modelListener.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolderMembersInjector implements MembersInjector {
    
    private final Provider<WebViewClientListener> webViewClientListenerProvider;
    
    private final Provider<ModelListener> modelListenerProvider;

    private ViewHolderMembersInjector(Provider<WebViewClientListener> webViewClientListenerProvider, Provider<ModelListener> modelListenerProvider) {
        assert webViewClientListenerProvider != null;
        this.webViewClientListenerProvider = webViewClientListenerProvider;
        assert modelListenerProvider != null;
        this.modelListenerProvider = modelListenerProvider;
    }

    public static MembersInjector<ViewHolder> create(Provider<WebViewClientListener> webViewClientListenerProvider, Provider<ModelListener> modelListenerProvider) {
        return new ViewHolderMembersInjector(webViewClientListenerProvider, modelListenerProvider);
    }

    @Override
    public final void injectMembers(Object o) {
        ViewHolder instance = (ViewHolder) o;
        // A null argument is refused before either provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        
        // Two ViewHolders injected by one of these injectors each receive their own get() results.
        // Whether those are the same listener depends on the providers passed to create.
        instance.webViewClientListener = webViewClientListenerProvider.get();
        
        instance.modelListener = modelListenerProvider.get();
    }
}
