/*
 * Members injector that wires a FingerprintData from four providers: device info, app id string,
 * config builder and a FingerprintBase provider. Three are resolved at injection, while the
 * fingerprint stays a provider for the data object to use later.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintMembersInjector implements MembersInjector<FingerprintData> {
    private final Provider<DeviceInfo> deviceInfo;
    private final Provider<String> appId;
    private final Provider<AdRequestConfigBuilder> configBuilder;
    private final Provider<FingerprintBase> fingerprint;

    private FingerprintMembersInjector(Provider<DeviceInfo> deviceInfo, Provider<String> appId,
                                      Provider<AdRequestConfigBuilder> configBuilder, Provider<FingerprintBase> fingerprint) {
        assert deviceInfo != null;
        this.deviceInfo = deviceInfo;
        assert appId != null;
        this.appId = appId;
        assert configBuilder != null;
        this.configBuilder = configBuilder;
        assert fingerprint != null;
        this.fingerprint = fingerprint;
    }

    public static MembersInjector<FingerprintData> create(Provider<DeviceInfo> deviceInfo, Provider<String> appId,
                                                          Provider<AdRequestConfigBuilder> configBuilder,
                                                          Provider<FingerprintBase> fingerprint) {
        return new FingerprintMembersInjector(deviceInfo, appId, configBuilder, fingerprint);
    }

    @Override
    public void injectMembers(FingerprintData instance) {
        // Refuses a null target before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Resolved in this order; if any get throws, the fields after it stay unset on this
        // instance.
        instance.deviceInfo = deviceInfo.get();
        instance.appId = appId.get();
        instance.configBuilder = configBuilder.get();
        // Stored as the provider itself, so a FingerprintBase is only obtained when the data
        // object calls get.
        instance.fingerprint = fingerprint;
    }

}
