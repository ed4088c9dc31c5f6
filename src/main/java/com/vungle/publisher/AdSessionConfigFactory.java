/*
 * Supplies AdSessionConfig objects by constructing one per get() call and running the stored
 * members injector over it before returning it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdSessionConfigFactory implements InjectionFactory<AdSessionConfig> {
    private static final boolean $assertionsOff;
    /**
     * Stored once; it decides which fields every config from this factory receives.
     */
    private final MembersInjector<AdSessionConfig> membersInjector;

    static {
        boolean z;
        if (!AdSessionConfigFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    /**
     * Rejects a null injector only when assertions are enabled. Otherwise the null is stored and
     * get() fails later with NullPointerException.
     */
    private AdSessionConfigFactory(MembersInjector<AdSessionConfig> membersInjector) {
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            return;
        }
        throw new AssertionError();
    }

    public static InjectionFactory<AdSessionConfig> create(MembersInjector<AdSessionConfig> membersInjector) {
        return new AdSessionConfigFactory(membersInjector);
    }

    @Override
    public final AdSessionConfig get() {
        return (AdSessionConfig) MembersInjectors.injectMembers(this.membersInjector, new AdSessionConfig());
    }
}
