/*
 * Builds AdTracker instances for the dependency graph. Each one is created with its no-argument
 * constructor, and its fields are then filled by the supplied members injector.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdTrackerFactory
  implements InjectionFactory<AdTracker>
{
  private final MembersInjector<AdTracker> membersInjector;

  private AdTrackerFactory(MembersInjector<AdTracker> paramMembersInjector)
  {
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<AdTracker> create(MembersInjector<AdTracker> paramMembersInjector)
  {
    return new AdTrackerFactory(paramMembersInjector);
  }

  @Override
  public final AdTracker get()
  {
    // Each call makes a new AdTracker. MembersInjectors.injectMembers runs the injector on it and
    // returns that same instance, so the cast is safe.
    return (AdTracker)MembersInjectors.injectMembers(this.membersInjector, new AdTracker());
  }
}
