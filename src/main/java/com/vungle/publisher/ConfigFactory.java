/*
 * Factory that makes a new Config on every get and runs the stored members injector on it before
 * returning, so callers never receive a Config before the injector has run on it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ConfigFactory implements InjectionFactory<Config> {
    private final MembersInjector<Config> membersInjector;

    private ConfigFactory(MembersInjector<Config> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static InjectionFactory<Config> create(MembersInjector<Config> membersInjector) {
        return new ConfigFactory(membersInjector);
    }

    @Override
    public Config get() {
        return MembersInjectors.injectMembers(membersInjector, new Config());
    }
}
