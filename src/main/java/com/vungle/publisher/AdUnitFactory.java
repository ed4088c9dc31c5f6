/*
 * Creates a new AdUnit per get() call and returns it once the stored members injector has
 * populated its fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdUnitFactory implements InjectionFactory<AdUnit> {
    private static final boolean $assertionsOff;
    /**
     * Fixed at construction and shared by every AdUnit this factory builds.
     */
    private final MembersInjector<AdUnit> membersInjector;

    static {
        boolean z;
        if (!AdUnitFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    private AdUnitFactory(MembersInjector<AdUnit> membersInjector) {
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            return;
        }
        throw new AssertionError();
    }

    public static InjectionFactory<AdUnit> create(MembersInjector<AdUnit> membersInjector) {
        return new AdUnitFactory(membersInjector);
    }

    @Override
    public final AdUnit get() {
        // The cast targets the type just constructed, because injectMembers hands back the same
        // instance it received.
        return (AdUnit) MembersInjectors.injectMembers(this.membersInjector, new AdUnit());
    }
}
