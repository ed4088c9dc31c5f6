/*
 * Produces CheckpointItem objects. get constructs one with its no-argument constructor, runs the
 * MembersInjector supplied to create over it, and returns that same instance with its fields set.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class CheckpointItemFactory implements InjectionFactory<CheckpointItem> {
    private final MembersInjector<CheckpointItem> injector;

    private CheckpointItemFactory(MembersInjector<CheckpointItem> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<CheckpointItem> create(MembersInjector<CheckpointItem> injector) {
        return new CheckpointItemFactory(injector);
    }

    @Override
    public final CheckpointItem get() {
        return MembersInjectors.injectMembers(injector, new CheckpointItem());
    }
}
