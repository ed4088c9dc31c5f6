package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import unnamed.InjectionHelper;

/**
 * Builds a ReportExtendedAdRequestBuilder and injects base URL, stores and report builder before
 * returning it.
 */
public final class ReportExtendedAdRequestBuilderFactory
  implements InjectionFactory<ReportExtendedAdRequestBuilder>
{
  private final MembersInjector<ReportExtendedAdRequestBuilder> membersInjector;

  private ReportExtendedAdRequestBuilderFactory(MembersInjector<ReportExtendedAdRequestBuilder> paramMembersInjector)
  {
    // Only enforced when assertions are enabled.
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ReportExtendedAdRequestBuilder> create(MembersInjector<ReportExtendedAdRequestBuilder> paramMembersInjector)
  {
    return new ReportExtendedAdRequestBuilderFactory(paramMembersInjector);
  }

  @Override
  public final Object get()
  {
    return (ReportExtendedAdRequestBuilder)InjectionHelper.injectMembers(this.membersInjector, new ReportExtendedAdRequestBuilder());
  }
}
