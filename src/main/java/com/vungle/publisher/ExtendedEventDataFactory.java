/*
 * Creates ExtendedEventData objects. get constructs a new one and passes it through the
 * MembersInjector given to create, returning it once its fields are set. ExtendedEventItemInjector
 * takes a Provider of this same type.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ExtendedEventDataFactory implements InjectionFactory<ExtendedEventData> {
    private final MembersInjector<ExtendedEventData> injector;

    private ExtendedEventDataFactory(MembersInjector<ExtendedEventData> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<ExtendedEventData> create(MembersInjector<ExtendedEventData> injector) {
        return new ExtendedEventDataFactory(injector);
    }

    @Override
    public final ExtendedEventData get() {
        return MembersInjectors.injectMembers(injector, new ExtendedEventData());
    }
}
