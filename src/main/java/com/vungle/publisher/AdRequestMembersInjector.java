/*
 * Fills an AdRequestBuilder with what it needs to form a request: device info, settings and
 * preference stores, session and app identifiers, wrapper framework, and an ExtendedAdCBuilder.
 * create takes seven providers in a fixed order and the private constructor stores them.
 * injectMembers then calls get() on each provider once per instance. Device info is set through
 * RequestBaseInjector, while the remaining fields are assigned directly.
 */
package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdRequestMembersInjector implements MembersInjector<AdRequestBuilder> {
    private static final boolean $assertionsOff;
    private final Provider<ExtendedAdCBuilder> adStateProvider;
    /**
     * Two providers share the type Provider<String>. Only their position in create tells the
     * session id from the app id, so swapping those arguments compiles and silently swaps the
     * values.
     */
    private final Provider<String> appIdProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<String> sessionIdProvider;
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<WrapperFramework> wrapperFrameworkProvider;

    static {
        boolean z;
        if (!AdRequestMembersInjector.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    private AdRequestMembersInjector(Provider<DeviceInfo> deviceInfoProvider, Provider<SettingsStore> settingsStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<String> sessionIdProvider, Provider<WrapperFramework> wrapperFrameworkProvider, Provider<String> appIdProvider, Provider<ExtendedAdCBuilder> adStateProvider) {
        // Checks run in parameter order, and each field is assigned only after its own check
        // passes. Assertions are off by default, and then no check fires at all.
        if (!$assertionsOff && deviceInfoProvider == null) {
            throw new AssertionError();
        }
        this.deviceInfoProvider = deviceInfoProvider;
        if (!$assertionsOff && settingsStoreProvider == null) {
            throw new AssertionError();
        }
        this.settingsStoreProvider = settingsStoreProvider;
        if (!$assertionsOff && preferenceStoreProvider == null) {
            throw new AssertionError();
        }
        this.preferenceStoreProvider = preferenceStoreProvider;
        if (!$assertionsOff && sessionIdProvider == null) {
            throw new AssertionError();
        }
        this.sessionIdProvider = sessionIdProvider;
        if (!$assertionsOff && wrapperFrameworkProvider == null) {
            throw new AssertionError();
        }
        this.wrapperFrameworkProvider = wrapperFrameworkProvider;
        if (!$assertionsOff && appIdProvider == null) {
            throw new AssertionError();
        }
        this.appIdProvider = appIdProvider;
        if (!$assertionsOff && adStateProvider == null) {
            throw new AssertionError();
        }
        this.adStateProvider = adStateProvider;
    }

    public static MembersInjector<AdRequestBuilder> create(Provider<DeviceInfo> deviceInfoProvider, Provider<SettingsStore> settingsStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<String> sessionIdProvider, Provider<WrapperFramework> wrapperFrameworkProvider, Provider<String> appIdProvider, Provider<ExtendedAdCBuilder> adStateProvider) {
        return new AdRequestMembersInjector(deviceInfoProvider, settingsStoreProvider, preferenceStoreProvider, sessionIdProvider, wrapperFrameworkProvider, appIdProvider, adStateProvider);
    }

    @Override
    public final void injectMembers(AdRequestBuilder instance) {
        if (instance == null) {
            // A null builder fails with NullPointerException before any provider is consulted, so
            // no provider is called for it.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Device info goes through the same RequestBaseInjector helper used by the
        // AdSessionConfig, InterstitialAdRequest and LocalAdRequest injectors. The six remaining
        // values are plain field writes.
        RequestBaseInjector.injectDeviceInfo(instance, this.deviceInfoProvider);
        instance.settingsStore = (SettingsStore) this.settingsStoreProvider.get();
        instance.preferenceStore = (PreferenceStore) this.preferenceStoreProvider.get();
        instance.sessionId = (String) this.sessionIdProvider.get();
        instance.wrapperFramework = (WrapperFramework) this.wrapperFrameworkProvider.get();
        instance.appId = (String) this.appIdProvider.get();
        // A value is requested per injection, as with every other field here. Builders share one
        // ExtendedAdCBuilder only if the provider returns the same instance.
        instance.adState = (ExtendedAdCBuilder) this.adStateProvider.get();
    }
}
