/*
 * Fills a ReportAdDispatcher with its four report request builders, one for each ad kind:
 * extended, renderer, alt and video. Each builder is fetched from its provider once per injection
 * and written straight into the dispatcher's fields. The dispatcher's anonymous provider later
 * reads those fields when it builds a request.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportAdDispatcherMembersInjector
  implements MembersInjector<ReportAdDispatcher>
{
  private final Provider<ReportAdAltRequestBuilder> altProvider;
  private final Provider<ReportExtendedAdRequestBuilder> extendedAdProvider;
  private final Provider<ReportVideoAdRequestBuilder> videoAdProvider;
  private final Provider<ReportRendererAdRequestBuilder> rendererAdProvider;

  /**
   * The parameter order is extended, renderer, alt, video, which is not the field declaration
   * order. The create method takes the same order and forwards it unchanged.
   */
  private ReportAdDispatcherMembersInjector(Provider<ReportExtendedAdRequestBuilder> paramProvider, Provider<ReportRendererAdRequestBuilder> paramProvider1, Provider<ReportAdAltRequestBuilder> paramProvider2, Provider<ReportVideoAdRequestBuilder> paramProvider3)
  {
    assert (paramProvider != null);
    this.extendedAdProvider = paramProvider;
    assert (paramProvider1 != null);
    this.rendererAdProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.altProvider = paramProvider2;
    assert (paramProvider3 != null);
    this.videoAdProvider = paramProvider3;
  }

  public static MembersInjector<ReportAdDispatcher> create(Provider<ReportExtendedAdRequestBuilder> paramProvider, Provider<ReportRendererAdRequestBuilder> paramProvider1, Provider<ReportAdAltRequestBuilder> paramProvider2, Provider<ReportVideoAdRequestBuilder> paramProvider3)
  {
    return new ReportAdDispatcherMembersInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }

  @Override
  public final void injectMembers(ReportAdDispatcher paramReportAdDispatcher)
  {
    // A null dispatcher is rejected before any provider is asked for a builder.
    if (paramReportAdDispatcher == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Each get() call resolves one builder for this injection. Whether that builder is shared or
    // new depends on the provider's scope.
    paramReportAdDispatcher.extendedAdRequestBuilder = ((ReportExtendedAdRequestBuilder)this.extendedAdProvider.get());
    paramReportAdDispatcher.rendererAdRequestBuilder = ((ReportRendererAdRequestBuilder)this.rendererAdProvider.get());
    paramReportAdDispatcher.altRequestBuilder = ((ReportAdAltRequestBuilder)this.altProvider.get());
    paramReportAdDispatcher.videoAdRequestBuilder = ((ReportVideoAdRequestBuilder)this.videoAdProvider.get());
  }
}
