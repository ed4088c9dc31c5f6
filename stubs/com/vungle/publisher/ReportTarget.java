package com.vungle.publisher;

import android.content.Context;

/**
 * Stand-in for the ad SDK's ReportTarget, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class ReportTarget {
    public AdConfig adConfig;
    public Context context;
    public AppState deviceInfo;
    public EventQueue eventQueue;
    public PreferenceStore preferenceStore;
    public SessionInfo sessionInfo;
}
