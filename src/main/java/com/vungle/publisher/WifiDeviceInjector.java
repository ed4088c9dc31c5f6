/*
 * Completes a WifiDevice by assigning its context, event bus, logger, application context and
 * WifiManager from four providers. create passes the providers to the private constructor, and
 * injectMembers, run on an existing device, pulls values from them in field order.
 */
package com.vungle.publisher;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiDeviceInjector implements MembersInjector<WifiDevice> {
  private final Provider<Context> contextProvider;
  private final Provider<EventBus2> eventBusProvider;
  private final Provider<Logger2> loggerProvider;
  /**
   * Only four providers serve five fields, because the context provider feeds two of them.
   */
  private final Provider<WifiManager> wifiManagerProvider;

  private WifiDeviceInjector(Provider<Context> contextProvider,
                     Provider<EventBus2> eventBusProvider,
                     Provider<Logger2> loggerProvider,
                     Provider<WifiManager> wifiManagerProvider) {
    // These assertions check each provider only when the JVM runs with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert wifiManagerProvider != null;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  public static MembersInjector<WifiDevice> create(Provider<Context> contextProvider,
                                                 Provider<EventBus2> eventBusProvider,
                                                 Provider<Logger2> loggerProvider,
                                                 Provider<WifiManager> wifiManagerProvider) {
    return new WifiDeviceInjector(contextProvider, eventBusProvider, loggerProvider, wifiManagerProvider);
  }

  @Override
  public final void injectMembers(WifiDevice target) {
    // A null target is rejected before any provider is called, so no dependency is obtained for
    // it.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // context and appContext both come from contextProvider through two separate get() calls, so
    // they are the same object only if that provider returns one instance each time.
    target.context = contextProvider.get();
    target.eventBus = eventBusProvider.get();
    target.logger = loggerProvider.get();
    target.appContext = contextProvider.get();
    target.wifiManager = wifiManagerProvider.get();
  }
}
