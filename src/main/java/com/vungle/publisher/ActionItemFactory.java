/*
 * Supplies ActionItem objects. Each call to get constructs a fresh ActionItem and hands it to the
 * stored MembersInjector, so the item comes back with its fields already set. The static create
 * method is the only way to obtain a factory.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ActionItemFactory implements InjectionFactory<ActionItem> {
    private final MembersInjector<ActionItem> injector;

    private ActionItemFactory(MembersInjector<ActionItem> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<ActionItem> create(MembersInjector<ActionItem> injector) {
        return new ActionItemFactory(injector);
    }

    @Override
    public final ActionItem get() {
        return MembersInjectors.injectMembers(injector, new ActionItem());
    }
}
