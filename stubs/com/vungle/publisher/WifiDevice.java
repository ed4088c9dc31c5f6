package com.vungle.publisher;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Stand-in for the ad SDK's WifiDevice, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class WifiDevice {
    public Context appContext;
    public Context context;
    public EventBus2 eventBus;
    public Logger2 logger;
    public WifiManager wifiManager;
}
