/*
 * Supplies ReportExtendedAdRequestBuilder instances to the graph. Every get constructs a fresh
 * builder and passes it through the stored members injector. The injector sets its device info,
 * stores, base URL, user agent and report builder before the builder is returned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ReportExtendedAdRequestBuilderFactory
  implements InjectionFactory<ReportExtendedAdRequestBuilder>
{
  private final MembersInjector<ReportExtendedAdRequestBuilder> membersInjector;

  private ReportExtendedAdRequestBuilderFactory(MembersInjector<ReportExtendedAdRequestBuilder> paramMembersInjector)
  {
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ReportExtendedAdRequestBuilder> create(MembersInjector<ReportExtendedAdRequestBuilder> paramMembersInjector)
  {
    return new ReportExtendedAdRequestBuilderFactory(paramMembersInjector);
  }

  @Override
  public final ReportExtendedAdRequestBuilder get()
  {
    // MembersInjectors.injectMembers returns the object it was given, so the cast applies to the
    // builder created on this line.
    return (ReportExtendedAdRequestBuilder)MembersInjectors.injectMembers(this.membersInjector, new ReportExtendedAdRequestBuilder());
  }
}
