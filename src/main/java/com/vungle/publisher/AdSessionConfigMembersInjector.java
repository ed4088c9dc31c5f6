/*
 * Prepares an AdSessionConfig with the same request context the request builders receive, plus an
 * AdSession and an AdPayload. The shared context is device info, settings and preference stores,
 * session id, wrapper framework and app id. create passes eight providers in a fixed order to the
 * private constructor, which checks and stores each. injectMembers then reads each provider once
 * per instance: device info through RequestBaseInjector, the other seven by direct field
 * assignment.
 */
package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdSessionConfigMembersInjector implements MembersInjector<AdSessionConfig> {
    private static final boolean $assertionsOff;
    /**
     * Supplies the payload that is set as the config's ad field.
     */
    private final Provider<AdPayload> adProvider;
    /**
     * appIdProvider and sessionIdProvider are both Provider<String>, so only argument position
     * separates them. A swap compiles and passes the wrong identifier into each field.
     */
    private final Provider<String> appIdProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Supplies the AdSession stored on the config's session field. When backed by
     * AdSessionFactory, each config gets a newly built session.
     */
    private final Provider<AdSession> sessionProvider;
    private final Provider<String> sessionIdProvider;
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<WrapperFramework> wrapperFrameworkProvider;

    static {
        boolean z;
        if (!AdSessionConfigMembersInjector.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsOff = z;
    }

    private AdSessionConfigMembersInjector(Provider<DeviceInfo> deviceInfoProvider, Provider<SettingsStore> settingsStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<String> sessionIdProvider, Provider<WrapperFramework> wrapperFrameworkProvider, Provider<String> appIdProvider, Provider<AdSession> sessionProvider, Provider<AdPayload> adProvider) {
        // Each check-then-assign pair runs in parameter order. For example, with assertions on and
        // only adProvider null, seven fields are assigned and then AssertionError is thrown on the
        // eighth, discarding the half-built injector.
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
        if (!$assertionsOff && sessionProvider == null) {
            throw new AssertionError();
        }
        this.sessionProvider = sessionProvider;
        if (!$assertionsOff && adProvider == null) {
            throw new AssertionError();
        }
        this.adProvider = adProvider;
    }

    public static MembersInjector<AdSessionConfig> create(Provider<DeviceInfo> deviceInfoProvider, Provider<SettingsStore> settingsStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<String> sessionIdProvider, Provider<WrapperFramework> wrapperFrameworkProvider, Provider<String> appIdProvider, Provider<AdSession> sessionProvider, Provider<AdPayload> adProvider) {
        return new AdSessionConfigMembersInjector(deviceInfoProvider, settingsStoreProvider, preferenceStoreProvider, sessionIdProvider, wrapperFrameworkProvider, appIdProvider, sessionProvider, adProvider);
    }

    @Override
    public final void injectMembers(AdSessionConfig instance) {
        if (instance == null) {
            // A null config fails here before any provider is read.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Values are fetched in constructor parameter order: the six shared with the
        // request-builder injectors first, then session and ad.
        RequestBaseInjector.injectDeviceInfo(instance, this.deviceInfoProvider);
        instance.settingsStore = (SettingsStore) this.settingsStoreProvider.get();
        instance.preferenceStore = (PreferenceStore) this.preferenceStoreProvider.get();
        instance.sessionId = (String) this.sessionIdProvider.get();
        instance.wrapperFramework = (WrapperFramework) this.wrapperFrameworkProvider.get();
        instance.appId = (String) this.appIdProvider.get();
        // session and ad are the only fields this injector sets beyond the six it shares with
        // AdRequestMembersInjector.
        instance.session = (AdSession) this.sessionProvider.get();
        instance.ad = (AdPayload) this.adProvider.get();
    }
}
