/*
 * Supplies the DeviceInfo type: get always builds an AndroidDevice, lets the stored
 * MembersInjector set its fields, and returns it typed as DeviceInfo.
 */
package com.vungle.publisher;

import com.vungle.publisher.env.AndroidDevice;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class DeviceInfoFactory implements InjectionFactory<DeviceInfo> {
    private final MembersInjector<DeviceInfo> injector;

    private DeviceInfoFactory(MembersInjector<DeviceInfo> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public static InjectionFactory<DeviceInfo> create(MembersInjector<DeviceInfo> injector) {
        return new DeviceInfoFactory(injector);
    }

    @Override
    public final DeviceInfo get() {
        // DeviceInfoInjector casts what it receives to AndroidDevice, so the concrete type built
        // here has to stay AndroidDevice.
        return MembersInjectors.injectMembers(injector, new AndroidDevice());
    }
}
