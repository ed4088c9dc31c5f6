/*
 * Factory that creates a fresh FingerprintDataDetail on each get and runs the members injector
 * from create on it before returning it. The injector is held for the factory's lifetime and
 * reused for every object.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class FingerprintDataDetailFactory2 implements InjectionFactory<FingerprintDataDetail> {
    private final MembersInjector<FingerprintDataDetail> membersInjector;

    private FingerprintDataDetailFactory2(MembersInjector<FingerprintDataDetail> membersInjector) {
        // Checked only when assertions are on.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<FingerprintDataDetail> create(MembersInjector<FingerprintDataDetail> membersInjector) {
        return new FingerprintDataDetailFactory2(membersInjector);
    }

    @Override
    public FingerprintDataDetail get() {
        return MembersInjectors.injectMembers(membersInjector, new FingerprintDataDetail());
    }
}
