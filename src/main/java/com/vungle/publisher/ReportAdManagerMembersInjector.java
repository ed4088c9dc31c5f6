/*
 * Wires a ReportAdManager with an events source, a report dispatcher and an AdTracker provider.
 * The dispatcher is resolved once during injection. The AdTracker provider itself is stored, so
 * the manager can obtain trackers from it later, on demand.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportAdManagerMembersInjector
  implements MembersInjector<ReportAdManager>
{
  private final Provider<AdTracker> adTrackerProvider;
  private final Provider<ReportAdDispatcher> dispatcherProvider;
  private final Provider<Events> eventsProvider;

  private ReportAdManagerMembersInjector(Provider<Events> paramProvider, Provider<ReportAdDispatcher> paramProvider1, Provider<AdTracker> paramProvider2)
  {
    assert (paramProvider != null);
    this.eventsProvider = paramProvider;
    assert (paramProvider1 != null);
    this.dispatcherProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.adTrackerProvider = paramProvider2;
  }

  public static MembersInjector<ReportAdManager> create(Provider<Events> paramProvider, Provider<ReportAdDispatcher> paramProvider1, Provider<AdTracker> paramProvider2)
  {
    return new ReportAdManagerMembersInjector(paramProvider, paramProvider1, paramProvider2);
  }

  @Override
  public final void injectMembers(ReportAdManager paramReportAdManager)
  {
    // A null manager is rejected before any provider is touched.
    if (paramReportAdManager == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    ReportAdInjector.injectEvents(paramReportAdManager, this.eventsProvider);
    paramReportAdManager.dispatcher = ((ReportAdDispatcher)this.dispatcherProvider.get());
    // The provider is stored rather than called, so no AdTracker is built during injection. Each
    // later get() follows the provider's own scope.
    paramReportAdManager.adTracker = this.adTrackerProvider;
  }
}
