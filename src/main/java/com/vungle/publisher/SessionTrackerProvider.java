/*
 * Creates a new Cache on every get() and passes it through the stored members injector, so each
 * returned Cache is distinct and already has its injected fields assigned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class SessionTrackerProvider implements InjectionFactory<Cache> {
  private final MembersInjector<Cache> injector;

  private SessionTrackerProvider(MembersInjector<Cache> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public static InjectionFactory<Cache> create(MembersInjector<Cache> injector) {
    return new SessionTrackerProvider(injector);
  }

  @Override
  public final Cache get() {
    return MembersInjectors.injectMembers(injector, new Cache());
  }
}
