/*
 * Supplies new AdTracker objects: get() constructs one and runs the stored members injector on it,
 * so each returned tracker already has whatever fields that injector assigns.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdTrackerProvider implements InjectionFactory<AdTracker> {
  private final MembersInjector<AdTracker> injector;

  private AdTrackerProvider(MembersInjector<AdTracker> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public static InjectionFactory<AdTracker> create(MembersInjector<AdTracker> injector) {
    return new AdTrackerProvider(injector);
  }

  @Override
  public final AdTracker get() {
    // Returns the same object the injector populated; every call yields a new tracker and nothing
    // is cached.
    return MembersInjectors.injectMembers(injector, new AdTracker());
  }
}
