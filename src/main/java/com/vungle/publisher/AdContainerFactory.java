/*
 * Supplies new AdContainer objects: each get() call constructs one and runs the stored members
 * injector on it, so callers receive a container whose injected fields are already set.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdContainerFactory implements InjectionFactory<AdContainer> {
    private static final boolean $assertionsOff;
    /**
     * Never replaced after construction; one injector serves every container this factory returns.
     */
    private final MembersInjector<AdContainer> membersInjector;

    static {
        boolean z;
        if (!AdContainerFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    /**
     * A null injector is rejected here only when assertions are enabled for this class.
     */
    private AdContainerFactory(MembersInjector<AdContainer> membersInjector) {
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            return;
        }
        throw new AssertionError();
    }

    public static InjectionFactory<AdContainer> create(MembersInjector<AdContainer> membersInjector) {
        return new AdContainerFactory(membersInjector);
    }

    @Override
    public final AdContainer get() {
        return (AdContainer) MembersInjectors.injectMembers(this.membersInjector, new AdContainer());
    }
}
