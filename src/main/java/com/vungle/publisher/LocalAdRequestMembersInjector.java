/*
 * Fills a LocalAdRequestBuilder with the shared request context (device info, settings and
 * preference stores, session id, wrapper framework, app id) and an AdRequestDataBuilder. Unlike
 * the other request injectors here, the last provider's value goes to the requestBuilder field
 * rather than adState. create forwards seven providers to the private constructor, and
 * injectMembers calls get() on each once per builder.
 */
package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAdRequestMembersInjector implements MembersInjector<LocalAdRequestBuilder> {
    private static final boolean $assertionsOff;
    /**
     * Typed Provider<AdRequestDataBuilder>; its value is stored in the builder's requestBuilder
     * field.
     */
    private final Provider<AdRequestDataBuilder> adStateProvider;
    /**
     * Has the same type as sessionIdProvider, so swapping these two arguments in create still
     * compiles but crosses the identifiers.
     */
    private final Provider<String> appIdProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<String> sessionIdProvider;
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<WrapperFramework> wrapperFrameworkProvider;

    static {
        boolean z;
        if (!LocalAdRequestMembersInjector.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    private LocalAdRequestMembersInjector(Provider<DeviceInfo> deviceInfoProvider, Provider<SettingsStore> settingsStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<String> sessionIdProvider, Provider<WrapperFramework> wrapperFrameworkProvider, Provider<String> appIdProvider, Provider<AdRequestDataBuilder> adStateProvider) {
        // Checks and stores run in parameter order. With assertions enabled, the first null
        // provider aborts construction with AssertionError.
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

    public static MembersInjector<LocalAdRequestBuilder> create(Provider<DeviceInfo> deviceInfoProvider, Provider<SettingsStore> settingsStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<String> sessionIdProvider, Provider<WrapperFramework> wrapperFrameworkProvider, Provider<String> appIdProvider, Provider<AdRequestDataBuilder> adStateProvider) {
        return new LocalAdRequestMembersInjector(deviceInfoProvider, settingsStoreProvider, preferenceStoreProvider, sessionIdProvider, wrapperFrameworkProvider, appIdProvider, adStateProvider);
    }

    @Override
    public final void injectMembers(LocalAdRequestBuilder instance) {
        // The null check comes before any provider call, so a rejected call reads nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Device info is set through RequestBaseInjector, as in the AdRequest, AdSessionConfig and
        // InterstitialAdRequest injectors. The other six values are assigned directly.
        RequestBaseInjector.injectDeviceInfo(instance, this.deviceInfoProvider);
        instance.settingsStore = (SettingsStore) this.settingsStoreProvider.get();
        instance.preferenceStore = (PreferenceStore) this.preferenceStoreProvider.get();
        instance.sessionId = (String) this.sessionIdProvider.get();
        instance.wrapperFramework = (WrapperFramework) this.wrapperFrameworkProvider.get();
        instance.appId = (String) this.appIdProvider.get();
        // A new value is fetched per injection. Builders share one AdRequestDataBuilder only if
        // the provider returns the same instance.
        instance.requestBuilder = (AdRequestDataBuilder) this.adStateProvider.get();
    }
}
