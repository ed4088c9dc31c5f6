/*
 * Members injector that sets a Payload's listener from a Listener2 provider, calling get once per
 * injected payload.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayloadMembersInjector implements MembersInjector<Payload> {
    private final Provider<Listener2> listener;

    private PayloadMembersInjector(Provider<Listener2> listener) {
        assert listener != null;
        this.listener = listener;
    }

    public static MembersInjector<Payload> create(Provider<Listener2> listener) {
        return new PayloadMembersInjector(listener);
    }

    @Override
    public void injectMembers(Payload instance) {
        // A null payload throws before the provider is used, so no listener is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.listener = listener.get();
    }
}
