/*
 * Returns a freshly constructed SettingsHelper on every get(), after running the stored members
 * injector on it; no instance is cached, so two calls give two helpers.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class SettingsHelperProvider implements InjectionFactory<SettingsHelper> {
  private final MembersInjector<SettingsHelper> injector;

  private SettingsHelperProvider(MembersInjector<SettingsHelper> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public static InjectionFactory<SettingsHelper> create(MembersInjector<SettingsHelper> injector) {
    return new SettingsHelperProvider(injector);
  }

  @Override
  public final SettingsHelper get() {
    // Construction and injection happen together here, so callers never receive a helper whose
    // injected fields are still unset.
    return MembersInjectors.injectMembers(injector, new SettingsHelper());
  }
}
