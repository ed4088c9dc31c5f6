package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import unnamed.InjectionHelper;

/**
 * Builds a ReportVideoAdRequestBuilder and injects it before returning, so buildFor has a base
 * URL.
 */
public final class ReportVideoAdRequestBuilderFactory
  implements InjectionFactory<ReportVideoAdRequestBuilder>
{
  private final MembersInjector<ReportVideoAdRequestBuilder> membersInjector;

  private ReportVideoAdRequestBuilderFactory(MembersInjector<ReportVideoAdRequestBuilder> paramMembersInjector)
  {
    // Only enforced when assertions are enabled.
    assert (paramMembersInjector != null);
    this.membersInjector = paramMembersInjector;
  }

  public static InjectionFactory<ReportVideoAdRequestBuilder> create(MembersInjector<ReportVideoAdRequestBuilder> paramMembersInjector)
  {
    return new ReportVideoAdRequestBuilderFactory(paramMembersInjector);
  }

  @Override
  public final Object get()
  {
    return (ReportVideoAdRequestBuilder)InjectionHelper.injectMembers(this.membersInjector, new ReportVideoAdRequestBuilder());
  }
}
