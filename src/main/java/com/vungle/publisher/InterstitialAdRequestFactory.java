/*
 * Produces InterstitialAdRequestBuilder objects, not InterstitialAdRequest. Each get() constructs
 * a builder and has the stored members injector fill it before returning it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class InterstitialAdRequestFactory implements InjectionFactory<InterstitialAdRequestBuilder> {
    private static final boolean $assertionsOff;
    /**
     * Final; the same injector fills every builder this factory produces.
     */
    private final MembersInjector<InterstitialAdRequestBuilder> membersInjector;

    static {
        boolean z;
        if (!InterstitialAdRequestFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    /**
     * With assertions enabled, a null injector throws AssertionError here. Otherwise it is stored
     * and get() later fails with NullPointerException.
     */
    private InterstitialAdRequestFactory(MembersInjector<InterstitialAdRequestBuilder> membersInjector) {
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            return;
        }
        throw new AssertionError();
    }

    public static InjectionFactory<InterstitialAdRequestBuilder> create(MembersInjector<InterstitialAdRequestBuilder> membersInjector) {
        return new InterstitialAdRequestFactory(membersInjector);
    }

    @Override
    public final InterstitialAdRequestBuilder get() {
        return (InterstitialAdRequestBuilder) MembersInjectors.injectMembers(this.membersInjector, new InterstitialAdRequestBuilder());
    }
}
