package com.vungle.publisher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad SDK's AdTracker, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdTracker extends VungleRequest {
    public AdListener adListener;
    public Context context;
    public dagger.Lazy<AdTrackerSender> sender;
    public SharedPreferences sharedPreferences;
}
