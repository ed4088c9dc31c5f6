/*
 * Builds AdHolder instances. Each get() creates a new AdHolder with its no-arg constructor and
 * runs the stored members injector on it before returning it, so callers receive an
 * already-injected holder.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdHolderFactory implements InjectionFactory<AdHolder> {

    private final MembersInjector<AdHolder> membersInjector;

    private AdHolderFactory(MembersInjector<AdHolder> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<AdHolder> create(MembersInjector<AdHolder> membersInjector) {
        return new AdHolderFactory(membersInjector);
    }

    public final AdHolder get() {
        return MembersInjectors.injectMembers(this.membersInjector, new AdHolder());
    }
}
