/*
 * Supplies WebViewClientListener objects. Each get() constructs a new one and returns it after the
 * stored injector has set its fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class WebViewClientListenerFactory implements InjectionFactory<WebViewClientListener> {
    
    private final MembersInjector<WebViewClientListener> injector;

    private WebViewClientListenerFactory(MembersInjector<WebViewClientListener> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<WebViewClientListener> create(MembersInjector<WebViewClientListener> injector) {
        return new WebViewClientListenerFactory(injector);
    }

    @Override
    public final WebViewClientListener get() {
        // MembersInjectors.injectMembers returns the same object it was given, so the result is
        // the newly constructed listener.
        return MembersInjectors.injectMembers(injector, new WebViewClientListener());
    }
}
