/*
 * Builds AdEventNotifier instances on demand: each get() creates a new notifier with its
 * no-argument constructor and passes it through the stored members injector before returning it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdEventNotifierProvider implements InjectionFactory<AdEventNotifier> {
  private final MembersInjector<AdEventNotifier> injector;

  private AdEventNotifierProvider(MembersInjector<AdEventNotifier> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public static InjectionFactory<AdEventNotifier> create(MembersInjector<AdEventNotifier> injector) {
    return new AdEventNotifierProvider(injector);
  }

  @Override
  public final AdEventNotifier get() {
    // MembersInjectors.injectMembers runs injector.injectMembers on the new object and returns
    // that same object, so callers never receive it with its injected fields unset.
    return MembersInjectors.injectMembers(injector, new AdEventNotifier());
  }
}
