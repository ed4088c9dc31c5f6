/*
 * Supplies JsBridge objects. Each get() constructs a new JsBridge, runs the stored injector over
 * it and returns that same object, so no instance is reused between calls.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class JsBridgeFactory implements InjectionFactory<JsBridge> {
    
    private final MembersInjector<JsBridge> injector;

    private JsBridgeFactory(MembersInjector<JsBridge> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<JsBridge> create(MembersInjector<JsBridge> injector) {
        return new JsBridgeFactory(injector);
    }

    @Override
    public final JsBridge get() {
        return MembersInjectors.injectMembers(injector, new JsBridge());
    }
}
