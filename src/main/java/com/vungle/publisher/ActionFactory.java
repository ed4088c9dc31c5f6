/*
 * Builds Action2 objects for injection: get creates a new Action2 with its no-argument
 * constructor, then passes it to the MembersInjector given to create, which sets its fields before
 * it is returned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ActionFactory implements InjectionFactory<Action2> {
    private final MembersInjector<Action2> injector;

    private ActionFactory(MembersInjector<Action2> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<Action2> create(MembersInjector<Action2> injector) {
        return new ActionFactory(injector);
    }

    @Override
    public final Action2 get() {
        return MembersInjectors.injectMembers(injector, new Action2());
    }
}
