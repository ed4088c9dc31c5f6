package com.vungle.publisher;

import com.vungle.publisher.env.AndroidDevice;

/**
 * Stand-in for the ad SDK's AndroidDeviceOwner, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public interface AndroidDeviceOwner {
    void handleDevice(AndroidDevice device);
}
