/*
 * Populates an AdContainer with a logger and an AdContainerConfig, both pulled from providers at
 * injection time. The logger is set through LoggerMembersInjector's helper rather than a direct
 * field write, while the config is assigned directly.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdContainerMembersInjector implements MembersInjector<AdContainer> {
    private static final boolean $assertionsOff;
    private final Provider<Logger2> loggerProvider;
    private final Provider<AdContainerConfig> configProvider;

    static {
        boolean z;
        if (!AdContainerMembersInjector.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    private AdContainerMembersInjector(Provider<Logger2> loggerProvider, Provider<AdContainerConfig> configProvider) {
        // Each provider is checked separately. With assertions on, the first null one stops
        // construction before any later field is assigned.
        if (!$assertionsOff && loggerProvider == null) {
            throw new AssertionError();
        }
        this.loggerProvider = loggerProvider;
        if ($assertionsOff || configProvider != null) {
            this.configProvider = configProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<AdContainer> create(Provider<Logger2> loggerProvider, Provider<AdContainerConfig> configProvider) {
        return new AdContainerMembersInjector(loggerProvider, configProvider);
    }

    @Override
    public final void injectMembers(AdContainer instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls configProvider.get() once. A provider backed by
        // AdContainerConfigFactory therefore yields a distinct config per container.
        LoggerMembersInjector.injectLogger(instance, this.loggerProvider);
        instance.config = (AdContainerConfig) this.configProvider.get();
    }
}
