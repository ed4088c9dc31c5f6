/*
 * Factory whose get makes a new DataDetail, passes it through the stored members injector and
 * returns it, so each call yields a separate object with its injected fields set.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class FingerprintDataDetailFactory implements InjectionFactory<DataDetail> {
    private final MembersInjector<DataDetail> membersInjector;

    private FingerprintDataDetailFactory(MembersInjector<DataDetail> membersInjector) {
        // Runs only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<DataDetail> create(MembersInjector<DataDetail> membersInjector) {
        return new FingerprintDataDetailFactory(membersInjector);
    }

    @Override
    public DataDetail get() {
        return MembersInjectors.injectMembers(membersInjector, new DataDetail());
    }
}
