/*
 * Creates ReportTarget objects. Each get builds a new ReportTarget with its no-argument
 * constructor, then passes it to the MembersInjector stored by create, which sets its fields
 * before it is returned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ReportTargetFactory implements InjectionFactory<ReportTarget> {
    private final MembersInjector<ReportTarget> injector;

    private ReportTargetFactory(MembersInjector<ReportTarget> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<ReportTarget> create(MembersInjector<ReportTarget> injector) {
        return new ReportTargetFactory(injector);
    }

    @Override
    public final ReportTarget get() {
        return MembersInjectors.injectMembers(injector, new ReportTarget());
    }
}
