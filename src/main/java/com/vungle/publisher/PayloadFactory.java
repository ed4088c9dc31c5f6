/*
 * Factory that makes a new Payload on each get and returns it only after the stored members
 * injector has set its fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class PayloadFactory implements InjectionFactory<Payload> {
    private final MembersInjector<Payload> membersInjector;

    private PayloadFactory(MembersInjector<Payload> membersInjector) {
        // Checked only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<Payload> create(MembersInjector<Payload> membersInjector) {
        return new PayloadFactory(membersInjector);
    }

    @Override
    public Payload get() {
        return MembersInjectors.injectMembers(membersInjector, new Payload());
    }
}
