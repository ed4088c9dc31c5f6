/*
 * Members injector that sets a TrackEventRequestData's device info from a provider, calling get
 * once per injected object.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackEventRequestMembersInjector implements MembersInjector<TrackEventRequestData> {
    private final Provider<DeviceInfo> deviceInfo;

    private TrackEventRequestMembersInjector(Provider<DeviceInfo> deviceInfo) {
        assert deviceInfo != null;
        this.deviceInfo = deviceInfo;
    }

    public static MembersInjector<TrackEventRequestData> create(Provider<DeviceInfo> deviceInfo) {
        return new TrackEventRequestMembersInjector(deviceInfo);
    }

    @Override
    public void injectMembers(TrackEventRequestData instance) {
        // A null target is refused before device info is requested.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.deviceInfo = deviceInfo.get();
    }

}
