/*
 * Stand-in for Smart AdServer's utilities (the ad SDK can't be had here): the app's name, package
 * and user agent, a per-install id, the network type, the device's last location, the main thread's
 * handler and debug logging.
 */
package com.smartadserver.android.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class SASUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context appContext;

    public static String getAppName(Context context) {
        appContext = context.getApplicationContext();
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /** A random id made once per install and kept. */
    public static String getUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SASUtil", Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            preferences.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent", "Android " + Build.VERSION.RELEASE);
    }

    /** 4 on Wi-Fi, 0 otherwise. */
    public static int getNetworkConnectionType() {
        if (appContext == null) {
            return 0;
        }
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.getType() == android.net.ConnectivityManager.TYPE_WIFI ? 4 : 0;
    }

    /** The device's last known location, when the app may read it. */
    public static Location getAutomaticLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return manager == null ? null : manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    public static Handler getMainLooperHandler() {
        return MAIN;
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
