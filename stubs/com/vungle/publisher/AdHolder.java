package com.vungle.publisher;

import android.content.Context;

/**
 * Stand-in for the ad SDK's AdHolder, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class AdHolder {
    public Context context;
}
