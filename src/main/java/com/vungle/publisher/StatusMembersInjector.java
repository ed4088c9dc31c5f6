/*
 * Members injector that sets a Status2's ad config extended builder from a provider, resolving it
 * once per injected instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusMembersInjector implements MembersInjector<Status2> {
    private final Provider<AdConfigExtendedBuilder> adConfigExtendedBuilder;

    private StatusMembersInjector(Provider<AdConfigExtendedBuilder> adConfigExtendedBuilder) {
        // Checked only when assertions are enabled.
        assert adConfigExtendedBuilder != null;
        this.adConfigExtendedBuilder = adConfigExtendedBuilder;
    }

    public static MembersInjector<Status2> create(Provider<AdConfigExtendedBuilder> adConfigExtendedBuilder) {
        return new StatusMembersInjector(adConfigExtendedBuilder);
    }

    @Override
    public void injectMembers(Status2 instance) {
        // Throws before the provider is touched, so a null target never causes a builder to be
        // made.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.adConfigExtendedBuilder = adConfigExtendedBuilder.get();
    }
}
