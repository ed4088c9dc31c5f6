/*
 * Produces ReportAdDispatcher instances. Each get constructs a fresh dispatcher with its default
 * constructor and has the stored members injector fill in its request builders before returning
 * it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ReportAdDispatcherFactory
  implements InjectionFactory<ReportAdDispatcher>
{
  private final MembersInjector<ReportAdDispatcher> membersInjector;

  private ReportAdDispatcherFactory(MembersInjector<ReportAdDispatcher> paramMembersInjector)
  {
    // The null check on the injector happens only when JVM assertions are enabled.
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ReportAdDispatcher> create(MembersInjector<ReportAdDispatcher> paramMembersInjector)
  {
    return new ReportAdDispatcherFactory(paramMembersInjector);
  }

  @Override
  public final ReportAdDispatcher get()
  {
    return (ReportAdDispatcher)MembersInjectors.injectMembers(this.membersInjector, new ReportAdDispatcher());
  }
}
