/*
 * Hands out a new AdSession on each get() call after the stored members injector has run over it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdSessionFactory implements InjectionFactory<AdSession> {
    private static final boolean $assertionsOff;
    /**
     * Set once; every AdSession this factory creates is injected by it.
     */
    private final MembersInjector<AdSession> membersInjector;

    static {
        boolean z;
        if (!AdSessionFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    /**
     * When assertions are disabled, a null injector is accepted. The first get() then throws
     * NullPointerException from the injection call.
     */
    private AdSessionFactory(MembersInjector<AdSession> membersInjector) {
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            return;
        }
        throw new AssertionError();
    }

    public static InjectionFactory<AdSession> create(MembersInjector<AdSession> membersInjector) {
        return new AdSessionFactory(membersInjector);
    }

    @Override
    public final AdSession get() {
        return (AdSession) MembersInjectors.injectMembers(this.membersInjector, new AdSession());
    }
}
