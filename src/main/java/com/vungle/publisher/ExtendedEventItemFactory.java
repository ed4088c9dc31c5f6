/*
 * Produces ExtendedEventItem objects. Each get builds a new one with its no-argument constructor,
 * and the MembersInjector passed to create sets its fields. The same instance is then returned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ExtendedEventItemFactory implements InjectionFactory<ExtendedEventItem> {
    private final MembersInjector<ExtendedEventItem> injector;

    private ExtendedEventItemFactory(MembersInjector<ExtendedEventItem> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<ExtendedEventItem> create(MembersInjector<ExtendedEventItem> injector) {
        return new ExtendedEventItemFactory(injector);
    }

    @Override
    public final ExtendedEventItem get() {
        return MembersInjectors.injectMembers(injector, new ExtendedEventItem());
    }
}
