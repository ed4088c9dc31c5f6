/*
 * Stand-in for Google Play services' cast device (Play services can't be had here): a device's id
 * and name.
 */
package com.google.android.gms.cast;

public final class CastDevice {
    private final String deviceId;
    private final String friendlyName;

    public CastDevice(String deviceId, String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }

    public String getDeviceId() {
        return this.deviceId;
    }
}
