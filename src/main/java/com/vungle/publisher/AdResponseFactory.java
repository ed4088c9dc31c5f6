/*
 * Makes a new AdResponse on each get() call and returns it only after the stored members injector
 * has filled its injected fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdResponseFactory implements InjectionFactory<AdResponse> {
    private static final boolean $assertionsOff;
    /**
     * Final and set once, so every AdResponse from this factory goes through the same injector.
     */
    private final MembersInjector<AdResponse> membersInjector;

    static {
        boolean z;
        if (!AdResponseFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    private AdResponseFactory(MembersInjector<AdResponse> membersInjector) {
        // Whether assertions are enabled decides if a null injector is caught now or surfaces as a
        // NullPointerException on the first get().
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            return;
        }
        throw new AssertionError();
    }

    public static InjectionFactory<AdResponse> create(MembersInjector<AdResponse> membersInjector) {
        return new AdResponseFactory(membersInjector);
    }

    @Override
    public final AdResponse get() {
        return (AdResponse) MembersInjectors.injectMembers(this.membersInjector, new AdResponse());
    }
}
