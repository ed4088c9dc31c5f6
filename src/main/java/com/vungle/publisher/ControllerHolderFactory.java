/*
 * Creates ControllerHolder instances on demand. get() constructs a new holder and passes it
 * through the members injector; when that injector is a ControllerHolderInjector, it stores the
 * settings and session providers on the holder.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ControllerHolderFactory implements InjectionFactory<ControllerHolder> {
    private final MembersInjector<ControllerHolder> membersInjector;

    private ControllerHolderFactory(MembersInjector<ControllerHolder> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<ControllerHolder> create(MembersInjector<ControllerHolder> membersInjector) {
        return new ControllerHolderFactory(membersInjector);
    }

    public final ControllerHolder get() {
        return (ControllerHolder) MembersInjectors.injectMembers(this.membersInjector, new ControllerHolder());
    }
}
