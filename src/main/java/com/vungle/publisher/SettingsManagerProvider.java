/*
 * Produces a new SettingsManager on each get() call: the object is built with its no-argument
 * constructor, the stored injector fills its fields, and that same object is returned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class SettingsManagerProvider implements InjectionFactory<SettingsManager> {
  private final MembersInjector<SettingsManager> injector;

  private SettingsManagerProvider(MembersInjector<SettingsManager> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public static InjectionFactory<SettingsManager> create(MembersInjector<SettingsManager> injector) {
    return new SettingsManagerProvider(injector);
  }

  @Override
  public final SettingsManager get() {
    // Nothing is cached, so callers that need one shared manager must keep the returned instance
    // themselves.
    return MembersInjectors.injectMembers(injector, new SettingsManager());
  }
}
