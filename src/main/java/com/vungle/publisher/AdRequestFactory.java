/*
 * Creates a new AdRequestBuilder on every get() call and passes it through the stored members
 * injector, so its injected fields are filled before any caller sees it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdRequestFactory implements InjectionFactory<AdRequestBuilder> {
    private static final boolean $assertionsOff;
    /**
     * Set once in the constructor and shared by all builders this factory creates.
     */
    private final MembersInjector<AdRequestBuilder> membersInjector;

    static {
        boolean z;
        if (!AdRequestFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    private AdRequestFactory(MembersInjector<AdRequestBuilder> membersInjector) {
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            return;
        }
        throw new AssertionError();
    }

    public static InjectionFactory<AdRequestBuilder> create(MembersInjector<AdRequestBuilder> membersInjector) {
        return new AdRequestFactory(membersInjector);
    }

    @Override
    public final AdRequestBuilder get() {
        // injectMembers returns the same instance it was given, which is why the cast targets the
        // builder type just constructed.
        return (AdRequestBuilder) MembersInjectors.injectMembers(this.membersInjector, new AdRequestBuilder());
    }
}
