/*
 * Factory whose get creates a new VungleData and passes it through the stored members injector, so
 * each call returns a separate, fully injected object.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class VungleDataFactory implements InjectionFactory<VungleData> {
    private final MembersInjector<VungleData> membersInjector;

    private VungleDataFactory(MembersInjector<VungleData> membersInjector) {
        // Runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<VungleData> create(MembersInjector<VungleData> membersInjector) {
        return new VungleDataFactory(membersInjector);
    }

    @Override
    public VungleData get() {
        return MembersInjectors.injectMembers(membersInjector, new VungleData());
    }
}
