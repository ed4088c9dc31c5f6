package com.vungle.publisher;

import android.content.Context;

/**
 * Stand-in for the ad SDK's RequestContext, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class RequestContext {
    public Context context;
    public Demographic demographic;
    public DeviceInfo deviceInfo;
}
