/*
 * Builds a new WifiDevice on each get() and runs the stored members injector on it before
 * returning, so each device comes back distinct and with its injected fields assigned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class WifiDeviceProvider implements InjectionFactory<WifiDevice> {
  private final MembersInjector<WifiDevice> injector;

  private WifiDeviceProvider(MembersInjector<WifiDevice> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public static InjectionFactory<WifiDevice> create(MembersInjector<WifiDevice> injector) {
    return new WifiDeviceProvider(injector);
  }

  @Override
  public final WifiDevice get() {
    return MembersInjectors.injectMembers(injector, new WifiDevice());
  }
}
