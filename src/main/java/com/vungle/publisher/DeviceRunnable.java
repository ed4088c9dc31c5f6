/*
 * Defers a single handleDevice call on an AndroidDeviceOwner, with both the owner and the device
 * fixed when the Runnable is built.
 */
package com.vungle.publisher;

import com.vungle.publisher.env.AndroidDevice;

final class DeviceRunnable implements Runnable {
    final AndroidDeviceOwner owner;
    final AndroidDevice device;

    DeviceRunnable(AndroidDeviceOwner owner, AndroidDevice device)
    {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final void run()
    {
        owner.handleDevice(device);
    }
}
