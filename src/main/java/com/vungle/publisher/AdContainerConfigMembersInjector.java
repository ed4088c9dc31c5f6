/*
 * Fills the protocol field of an existing AdContainerConfig from a VungleProtocol provider, and
 * fits the MembersInjector that AdContainerConfigFactory expects.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdContainerConfigMembersInjector implements MembersInjector<AdContainerConfig> {
    private static final boolean $assertionsOff;
    private final Provider<VungleProtocol> containerProvider;

    static {
        boolean z;
        if (!AdContainerConfigMembersInjector.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    private AdContainerConfigMembersInjector(Provider<VungleProtocol> containerProvider) {
        // With assertions enabled, a null provider fails here with AssertionError. With them
        // disabled, it is stored and the failure moves to injectMembers as a NullPointerException.
        if ($assertionsOff || containerProvider != null) {
            this.containerProvider = containerProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<AdContainerConfig> create(Provider<VungleProtocol> containerProvider) {
        return new AdContainerConfigMembersInjector(containerProvider);
    }

    @Override
    public final void injectMembers(AdContainerConfig instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether configs share one protocol object depends
        // on how the provider supplies it.
        instance.protocol = (VungleProtocol) this.containerProvider.get();
    }
}
