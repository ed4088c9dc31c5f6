/*
 * Supplies AdControllerListener objects. Each get() constructs a new one and passes it through the
 * stored members injector, which fills its fields before it is returned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdControllerListenerFactory implements InjectionFactory<AdControllerListener> {
    
    private final MembersInjector<AdControllerListener> injector;

    private AdControllerListenerFactory(MembersInjector<AdControllerListener> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<AdControllerListener> create(MembersInjector<AdControllerListener> injector) {
        return new AdControllerListenerFactory(injector);
    }

    @Override
    public final AdControllerListener get() {
        // MembersInjectors.injectMembers runs the injector on the object and returns that same
        // object.
        return MembersInjectors.injectMembers(injector, new AdControllerListener());
    }
}
