package com.vungle.publisher;

import javax.inject.Provider;

/**
 * Stand-in for the ad SDK's RequestBaseInjector, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public final class RequestBaseInjector {
    private RequestBaseInjector() {
    }

    public static void injectDeviceInfo(RequestBase instance, Provider<DeviceInfo> provider) {
        instance.deviceInfo = provider.get();
    }
}
