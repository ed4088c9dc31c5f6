package com.vungle.publisher.env;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import com.vungle.publisher.*;

import java.util.Locale;

/**
 * Stand-in for the ad SDK's AndroidDevice, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AndroidDevice implements DeviceInfo {
    public Context context;
    public AndroidDevice.DeviceIdStrategy deviceIdStrategy;
    public EventBus2 eventBus;
    public ResourceReader resourceReader;
    public SharedPreferences sharedPreferences;
    public String stringValue;
    public WindowManager windowManager;
    public static class DeviceIdStrategy {
    }
    public SettingsStore settingsStore;

    @Override
    public void configureWebView(WebView webview) {
        webview.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public String getAppId() {
        return context.getPackageName();
    }

    @Override
    public String getCarrier() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        return context.getResources().getDisplayMetrics();
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getNetworkType() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network == null ? null : network.getTypeName();
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getUserAgent() {
        return System.getProperty("http.agent");
    }

    @Override
    public boolean isAvailable(Context context) {
        return context != null;
    }

    @Override
    public Float getBatteryLevel() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return null;
        }
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return scale > 0 ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) scale : null;
    }

    @Override
    public boolean isCharging() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    @Override
    public boolean isDebuggable() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public Long getFreeMemory() {
        return Runtime.getRuntime().freeMemory();
    }

    @Override
    public void refresh() {
        windowManager.getDefaultDisplay().getMetrics(getDisplayMetrics());
    }
}
