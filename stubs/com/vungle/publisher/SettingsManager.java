package com.vungle.publisher;

import android.content.SharedPreferences;

/**
 * Stand-in for the ad SDK's SettingsManager, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class SettingsManager {
    public EventBus2 eventBus;
    public SettingsHelper helper;
    public Logger2 logger;
    public SharedPreferences sharedPreferences;
}
