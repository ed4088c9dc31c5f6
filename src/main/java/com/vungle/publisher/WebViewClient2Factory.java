/*
 * Supplies WebViewClient2 objects. Each get() constructs a new one and returns it once the stored
 * injector has run over it, so the factory keeps and shares no instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class WebViewClient2Factory implements InjectionFactory<WebViewClient2> {
    
    private final MembersInjector<WebViewClient2> injector;

    private WebViewClient2Factory(MembersInjector<WebViewClient2> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<WebViewClient2> create(MembersInjector<WebViewClient2> injector) {
        return new WebViewClient2Factory(injector);
    }

    @Override
    public final WebViewClient2 get() {
        return MembersInjectors.injectMembers(injector, new WebViewClient2());
    }
}
