/*
 * Fills an AdTracker's dependencies from four providers kept since construction. The event
 * listener, store and logger providers are handed to static helpers on RequestMembersInjector2.
 * The sender is wrapped so that it is resolved lazily. The providers themselves are stored, so one
 * injector can be reused for any number of trackers.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class AdTrackerMembersInjector
  implements MembersInjector<AdTracker>
{
  private final Provider<AdEventListener> adEventListenerProvider;
  private final Provider<Logger2> loggerProvider;
  private final Provider<AdTrackerSender> senderProvider;
  private final Provider<Store> storeProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise a null provider is stored
   * without a check.
   */
  private AdTrackerMembersInjector(Provider<AdEventListener> paramProvider, Provider<Store> paramProvider1, Provider<Logger2> paramProvider2, Provider<AdTrackerSender> paramProvider3)
  {
    assert (paramProvider != null);
    this.adEventListenerProvider = paramProvider;
    assert (paramProvider1 != null);
    this.storeProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.loggerProvider = paramProvider2;
    assert (paramProvider3 != null);
    this.senderProvider = paramProvider3;
  }

  public static MembersInjector<AdTracker> create(Provider<AdEventListener> paramProvider, Provider<Store> paramProvider1, Provider<Logger2> paramProvider2, Provider<AdTrackerSender> paramProvider3)
  {
    return new AdTrackerMembersInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }

  @Override
  public final void injectMembers(AdTracker paramAdTracker)
  {
    // A null target fails with NullPointerException before any provider or helper is touched.
    if (paramAdTracker == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    RequestMembersInjector2.injectEventListener(paramAdTracker, this.adEventListenerProvider);
    RequestMembersInjector2.injectStore(paramAdTracker, this.storeProvider);
    // The logger provider is passed to the helper named injectRequestHandler as it stands; that
    // helper chooses which field receives it.
    RequestMembersInjector2.injectRequestHandler(paramAdTracker, this.loggerProvider);
    // The sender is stored through DoubleCheck.lazy rather than resolved here.
    paramAdTracker.sender = DoubleCheck.lazy(this.senderProvider);
  }
}
