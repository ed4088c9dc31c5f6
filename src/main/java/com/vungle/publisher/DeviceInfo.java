/*
 * Declares the device queries the rest of the code can make: identifiers, network and carrier
 * details, display metrics, power and memory state, plus methods to configure a WebView and to
 * refresh.
 */
package com.vungle.publisher;

import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.WebView;

/**
 * Provides access to device information.
 */
public interface DeviceInfo {
    public abstract void configureWebView(WebView webview);

    public abstract String getAppId();

    public abstract String getCarrier();

    public abstract String getCountry();

    public abstract DisplayMetrics getDisplayMetrics();

    public abstract String getModel();

    public abstract String getNetworkType();

    public abstract String getOsVersion();

    public abstract String getUserAgent();

    public abstract boolean isAvailable(Context context);

    /**
     * Float here and Long below are boxed, so a null result is possible, and auto-unboxing a null
     * would throw.
     */
    public abstract Float getBatteryLevel();

    public abstract boolean isCharging();

    public abstract boolean isDebuggable();

    public abstract Long getFreeMemory();

    public abstract void refresh();
}
