/*
 * Factory that makes a FingerprintBase per get, runs the stored members injector on it and returns
 * that same object, so every call gets a distinct instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class FingerprintFactory implements InjectionFactory<FingerprintBase> {
    private final MembersInjector<FingerprintBase> membersInjector;

    private FingerprintFactory(MembersInjector<FingerprintBase> membersInjector) {
        // The assert runs only with assertions enabled; a null injector would otherwise fail on
        // the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<FingerprintBase> create(MembersInjector<FingerprintBase> membersInjector) {
        return new FingerprintFactory(membersInjector);
    }

    @Override
    public FingerprintBase get() {
        return MembersInjectors.injectMembers(membersInjector, new FingerprintBase());
    }
}
