/*
 * Supplies JsonMapItem objects: get constructs one with its no-argument constructor, runs the
 * MembersInjector given to create over it so its fields are set, and returns that same instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class JsonMapItemFactory implements InjectionFactory<JsonMapItem> {
    private final MembersInjector<JsonMapItem> injector;

    private JsonMapItemFactory(MembersInjector<JsonMapItem> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<JsonMapItem> create(MembersInjector<JsonMapItem> injector) {
        return new JsonMapItemFactory(injector);
    }

    @Override
    public final JsonMapItem get() {
        return MembersInjectors.injectMembers(injector, new JsonMapItem());
    }
}
