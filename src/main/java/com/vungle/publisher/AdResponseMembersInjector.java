/*
 * Fills an AdResponse with its events, its AdSessionConfig and its AdUnit. Events go through
 * AdResponseBaseInjector's helper, while the session config and ad unit are fetched from their
 * providers and assigned directly. The constructor order (events, config, ad unit) differs from
 * field declaration order, so callers of create must follow the signature.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdResponseMembersInjector implements MembersInjector<AdResponse> {
    private static final boolean $assertionsOff;
    private final Provider<AdUnit> adUnitProvider;
    private final Provider<AdSessionConfig> configProvider;
    private final Provider<Events> eventsProvider;

    static {
        boolean z;
        if (!AdResponseMembersInjector.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    /**
     * With assertions enabled, a null provider in any of the three positions throws AssertionError
     * and no injector is created.
     */
    private AdResponseMembersInjector(Provider<Events> eventsProvider, Provider<AdSessionConfig> configProvider, Provider<AdUnit> adUnitProvider) {
        if (!$assertionsOff && eventsProvider == null) {
            throw new AssertionError();
        }
        this.eventsProvider = eventsProvider;
        if (!$assertionsOff && configProvider == null) {
            throw new AssertionError();
        }
        this.configProvider = configProvider;
        if ($assertionsOff || adUnitProvider != null) {
            this.adUnitProvider = adUnitProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<AdResponse> create(Provider<Events> eventsProvider, Provider<AdSessionConfig> configProvider, Provider<AdUnit> adUnitProvider) {
        return new AdResponseMembersInjector(eventsProvider, configProvider, adUnitProvider);
    }

    @Override
    public final void injectMembers(AdResponse instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Events are injected first; each call below then reads one new value from its provider.
        AdResponseBaseInjector.injectEvents(instance, this.eventsProvider);
        instance.sessionConfig = (AdSessionConfig) this.configProvider.get();
        // Each injection asks adUnitProvider for a value. With AdUnitFactory behind it, that runs
        // a full AdUnit injection, including storing that unit's container provider.
        instance.adUnit = (AdUnit) this.adUnitProvider.get();
    }
}
