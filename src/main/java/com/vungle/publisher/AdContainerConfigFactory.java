/*
 * Builds AdContainerConfig objects on demand: each get() call creates a fresh instance with the
 * no-argument constructor and hands it to the stored members injector, which fills its injected
 * fields before the instance is returned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdContainerConfigFactory implements InjectionFactory<AdContainerConfig> {
    /**
     * True when assertions are disabled for this class. In that case the constructor accepts a
     * null injector without complaint.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<AdContainerConfig> membersInjector;

    static {
        boolean z;
        if (!AdContainerConfigFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    /**
     * With assertions enabled, a null injector throws AssertionError here. Assertions are disabled
     * by default, so a null is normally stored and only fails at get().
     */
    private AdContainerConfigFactory(MembersInjector<AdContainerConfig> membersInjector) {
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            return;
        }
        throw new AssertionError();
    }

    public static InjectionFactory<AdContainerConfig> create(MembersInjector<AdContainerConfig> membersInjector) {
        return new AdContainerConfigFactory(membersInjector);
    }

    @Override
    public final AdContainerConfig get() {
        return (AdContainerConfig) MembersInjectors.injectMembers(this.membersInjector, new AdContainerConfig());
    }
}
