/*
 * Builds LocalAdRequestBuilder objects: each get() constructs a builder and returns it after the
 * stored members injector has set its injected fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class LocalAdRequestFactory implements InjectionFactory<LocalAdRequestBuilder> {
    private static final boolean $assertionsOff;
    /**
     * Set once and shared by every builder this factory produces.
     */
    private final MembersInjector<LocalAdRequestBuilder> membersInjector;

    static {
        boolean z;
        if (!LocalAdRequestFactory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    /**
     * A null injector is caught here only when assertions are enabled for this class. Otherwise
     * get() throws NullPointerException on first use.
     */
    private LocalAdRequestFactory(MembersInjector<LocalAdRequestBuilder> membersInjector) {
        if ($assertionsOff || membersInjector != null) {
            this.membersInjector = membersInjector;
            return;
        }
        throw new AssertionError();
    }

    public static InjectionFactory<LocalAdRequestBuilder> create(MembersInjector<LocalAdRequestBuilder> membersInjector) {
        return new LocalAdRequestFactory(membersInjector);
    }

    @Override
    public final LocalAdRequestBuilder get() {
        return (LocalAdRequestBuilder) MembersInjectors.injectMembers(this.membersInjector, new LocalAdRequestBuilder());
    }
}
