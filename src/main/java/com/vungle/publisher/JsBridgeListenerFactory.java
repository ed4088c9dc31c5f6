/*
 * Supplies JsBridgeListener objects. Each get() makes a new one and returns it once the stored
 * injector has set its fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class JsBridgeListenerFactory implements InjectionFactory<JsBridgeListener> {
    
    /**
     * Set once in the constructor and used by every get().
     */
    private final MembersInjector<JsBridgeListener> injector;

    private JsBridgeListenerFactory(MembersInjector<JsBridgeListener> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<JsBridgeListener> create(MembersInjector<JsBridgeListener> injector) {
        return new JsBridgeListenerFactory(injector);
    }

    @Override
    public final JsBridgeListener get() {
        return MembersInjectors.injectMembers(injector, new JsBridgeListener());
    }
}
