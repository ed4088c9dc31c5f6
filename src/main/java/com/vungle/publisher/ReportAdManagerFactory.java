/*
 * Creates ReportAdManager instances for the graph. get constructs a new manager, runs the stored
 * members injector on it, and returns that same object once its events, dispatcher and tracker
 * provider are set.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ReportAdManagerFactory
  implements InjectionFactory<ReportAdManager>
{
  private final MembersInjector<ReportAdManager> membersInjector;

  private ReportAdManagerFactory(MembersInjector<ReportAdManager> paramMembersInjector)
  {
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ReportAdManager> create(MembersInjector<ReportAdManager> paramMembersInjector)
  {
    return new ReportAdManagerFactory(paramMembersInjector);
  }

  @Override
  public final ReportAdManager get()
  {
    return (ReportAdManager)MembersInjectors.injectMembers(this.membersInjector, new ReportAdManager());
  }
}
