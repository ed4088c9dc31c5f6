/*
 * Factory that builds a new FingerprintData for each get and returns it after the members injector
 * from create has filled its fields, so no caller sees a half-injected object.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class FingerprintDataFactory implements InjectionFactory<FingerprintData> {
    
    private final MembersInjector<FingerprintData> membersInjector;

    private FingerprintDataFactory(MembersInjector<FingerprintData> membersInjector) {
        // Enforced only under enabled assertions.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<FingerprintData> create(MembersInjector<FingerprintData> membersInjector) {
        return new FingerprintDataFactory(membersInjector);
    }

    @Override
    public FingerprintData get() {
        return MembersInjectors.injectMembers(membersInjector, new FingerprintData());
    }
}
