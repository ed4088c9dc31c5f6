package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import unnamed.InjectionHelper;

/**
 * Builds a new ReportTarget on every get and runs the members injector on it before returning.
 */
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
        // Every call allocates and injects a fresh ReportTarget.
        return InjectionHelper.injectMembers(injector, new ReportTarget());
    }
}
