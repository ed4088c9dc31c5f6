package com.vungle.publisher;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;

/**
 * Stand-in for the ad SDK's AdTracker, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdTracker extends VungleRequest {
    public AdListener adListener;
    public Context context;
    public Lazy<AdTrackerSender> sender;
    public SharedPreferences sharedPreferences;
}
