/*
 * Sets the settingsStore of a DeviceInfo to one SettingsStore taken from the stored provider. The
 * instance must be an AndroidDevice, because the field is reached through a cast to that class.
 */
package com.vungle.publisher;

import com.vungle.publisher.env.AndroidDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInfoInjector implements MembersInjector<DeviceInfo> {
    private final Provider<SettingsStore> settingsProvider;

    private DeviceInfoInjector(Provider<SettingsStore> settingsProvider) {
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<DeviceInfo> create(Provider<SettingsStore> settingsProvider) {
        return new DeviceInfoInjector( settingsProvider);
    }

    @Override
 public final void injectMembers(DeviceInfo instance) {
        // Null is rejected up front; any other DeviceInfo that is not an AndroidDevice fails at
        // the cast with a ClassCastException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
((AndroidDevice) instance).settingsStore = settingsProvider.get();
    }
}
