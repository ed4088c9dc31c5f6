package com.vungle.publisher;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ad SDK's Cache, which no registry serves: only the members that the SDK's
 * pieces in src/main/java use.
 */
public class Cache {
    public AdContext adContext;
    public AdEventListener adEventListener;
    public CacheConfig cacheConfig;
    public Context context;
    public DeviceInfo deviceInfo;
    public EventBus2 eventBus;
    public Logger2 logger;
    public VungleProtocol protocol;
    public SettingsManager settingsManager;
    public SharedPreferences sharedPreferences;
    public UrlResolver urlResolver;
    public ViewLoader viewLoader;
    public final AtomicInteger currentSessionId = new AtomicInteger();
    public long sessionTimestamp;
}
