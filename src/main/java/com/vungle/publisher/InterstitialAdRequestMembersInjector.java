/*
 * Fills an InterstitialAdRequestBuilder with the shared request context (device info, settings and
 * preference stores, session id, wrapper framework, app id) and a TemplateAdBuilder. It sets the
 * same fields as AdRequestMembersInjector, differing only in the type its adState provider yields.
 * create forwards seven providers to the private constructor, and injectMembers reads each one
 * once per instance.
 */
package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterstitialAdRequestMembersInjector implements MembersInjector<InterstitialAdRequestBuilder> {
    private static final boolean $assertionsOff;
    /**
     * Yields TemplateAdBuilder values, which are written to the builder's adState field.
     */
    private final Provider<TemplateAdBuilder> adStateProvider;
    /**
     * Shares the type Provider<String> with sessionIdProvider. Only argument position in create
     * keeps the app id and session id apart.
     */
    private final Provider<String> appIdProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<String> sessionIdProvider;
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<WrapperFramework> wrapperFrameworkProvider;

    static {
        boolean z;
        if (!InterstitialAdRequestMembersInjector.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    private InterstitialAdRequestMembersInjector(Provider<DeviceInfo> deviceInfoProvider, Provider<SettingsStore> settingsStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<String> sessionIdProvider, Provider<WrapperFramework> wrapperFrameworkProvider, Provider<String> appIdProvider, Provider<TemplateAdBuilder> adStateProvider) {
        // Each provider is checked and stored in parameter order. Enabled assertions stop
        // construction at the first null.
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

    public static MembersInjector<InterstitialAdRequestBuilder> create(Provider<DeviceInfo> deviceInfoProvider, Provider<SettingsStore> settingsStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<String> sessionIdProvider, Provider<WrapperFramework> wrapperFrameworkProvider, Provider<String> appIdProvider, Provider<TemplateAdBuilder> adStateProvider) {
        return new InterstitialAdRequestMembersInjector(deviceInfoProvider, settingsStoreProvider, preferenceStoreProvider, sessionIdProvider, wrapperFrameworkProvider, appIdProvider, adStateProvider);
    }

    @Override
    public final void injectMembers(InterstitialAdRequestBuilder instance) {
        // The null check precedes all provider calls, so a rejected call reads no provider values.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Device info uses the RequestBaseInjector helper shared with the other request-context
        // injectors. The remaining values are direct field writes, one get() each.
        RequestBaseInjector.injectDeviceInfo(instance, this.deviceInfoProvider);
        instance.settingsStore = (SettingsStore) this.settingsStoreProvider.get();
        instance.preferenceStore = (PreferenceStore) this.preferenceStoreProvider.get();
        instance.sessionId = (String) this.sessionIdProvider.get();
        instance.wrapperFramework = (WrapperFramework) this.wrapperFrameworkProvider.get();
        instance.appId = (String) this.appIdProvider.get();
        // Each injection requests a new value, so two builders receive the same TemplateAdBuilder
        // only if the provider returns a shared instance.
        instance.adState = (TemplateAdBuilder) this.adStateProvider.get();
    }
}
