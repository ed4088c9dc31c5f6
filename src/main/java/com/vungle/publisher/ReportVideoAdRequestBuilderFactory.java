/*
 * Supplies ReportVideoAdRequestBuilder instances. Each get builds a new builder and runs the
 * stored members injector on it. The returned object therefore already carries its stores, base
 * URL, user agent and VideoAdReportBuilder.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ReportVideoAdRequestBuilderFactory
  implements InjectionFactory<ReportVideoAdRequestBuilder>
{
  private final MembersInjector<ReportVideoAdRequestBuilder> membersInjector;

  private ReportVideoAdRequestBuilderFactory(MembersInjector<ReportVideoAdRequestBuilder> paramMembersInjector)
  {
    // The null check on the injector exists only when JVM assertions are enabled.
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ReportVideoAdRequestBuilder> create(MembersInjector<ReportVideoAdRequestBuilder> paramMembersInjector)
  {
    return new ReportVideoAdRequestBuilderFactory(paramMembersInjector);
  }

  @Override
  public final ReportVideoAdRequestBuilder get()
  {
    return (ReportVideoAdRequestBuilder)MembersInjectors.injectMembers(this.membersInjector, new ReportVideoAdRequestBuilder());
  }
}
