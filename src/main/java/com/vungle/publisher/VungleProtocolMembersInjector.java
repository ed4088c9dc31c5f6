/*
 * Wires a VungleProtocol with the event bus, cache, report manager, the dispatchers its background
 * tasks call, the ad event listener and the logger. Nine of these fields receive a resolved
 * instance during injection. The cache and the track-install dispatcher receive wrappers that call
 * their provider on the first get() and reuse that result afterwards. The VungleProtocol tasks
 * read these fields when they run, so they rely on injection having completed.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class VungleProtocolMembersInjector
  implements MembersInjector<VungleProtocol>
{
  /**
   * Every VungleProtocol task reports its failures to this listener.
   */
  private final Provider<AdEventListener> adEventListenerProvider;
  private final Provider<Cache> cacheProvider;
  private final Provider<EventBus2> eventBusProvider;
  private final Provider<Logger2> loggerProvider;
  private final Provider<ReportAdManager> reportAdManagerProvider;
  private final Provider<RequestConfigDispatcher> requestConfigDispatcherProvider;
  private final Provider<SessionEndDispatcher> sessionEndDispatcherProvider;
  private final Provider<SessionStartDispatcher> sessionStartDispatcherProvider;
  private final Provider<StreamingAdDispatcher> streamingAdDispatcherProvider;
  private final Provider<TrackInstallDispatcher> trackInstallDispatcherProvider;
  private final Provider<UnfilledAdDispatcher> unfilledAdDispatcherProvider;

  /**
   * The eleven providers come in a fixed order, starting with the event bus and ending with the
   * listener and the logger. create forwards them unchanged, so both signatures must keep the same
   * order.
   */
  private VungleProtocolMembersInjector(Provider<EventBus2> paramProvider1, Provider<Cache> paramProvider2, Provider<ReportAdManager> paramProvider3, Provider<RequestConfigDispatcher> paramProvider4, Provider<StreamingAdDispatcher> paramProvider5, Provider<SessionEndDispatcher> paramProvider6, Provider<SessionStartDispatcher> paramProvider7, Provider<TrackInstallDispatcher> paramProvider8, Provider<UnfilledAdDispatcher> paramProvider9, Provider<AdEventListener> paramProvider10, Provider<Logger2> paramProvider11)
  {
    assert (paramProvider1 != null);
    this.eventBusProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.cacheProvider = paramProvider2;
    assert (paramProvider3 != null);
    this.reportAdManagerProvider = paramProvider3;
    assert (paramProvider4 != null);
    this.requestConfigDispatcherProvider = paramProvider4;
    assert (paramProvider5 != null);
    this.streamingAdDispatcherProvider = paramProvider5;
    assert (paramProvider6 != null);
    this.sessionEndDispatcherProvider = paramProvider6;
    assert (paramProvider7 != null);
    this.sessionStartDispatcherProvider = paramProvider7;
    assert (paramProvider8 != null);
    this.trackInstallDispatcherProvider = paramProvider8;
    assert (paramProvider9 != null);
    this.unfilledAdDispatcherProvider = paramProvider9;
    assert (paramProvider10 != null);
    this.adEventListenerProvider = paramProvider10;
    assert (paramProvider11 != null);
    this.loggerProvider = paramProvider11;
  }

  public static MembersInjector<VungleProtocol> create(Provider<EventBus2> paramProvider1, Provider<Cache> paramProvider2, Provider<ReportAdManager> paramProvider3, Provider<RequestConfigDispatcher> paramProvider4, Provider<StreamingAdDispatcher> paramProvider5, Provider<SessionEndDispatcher> paramProvider6, Provider<SessionStartDispatcher> paramProvider7, Provider<TrackInstallDispatcher> paramProvider8, Provider<UnfilledAdDispatcher> paramProvider9, Provider<AdEventListener> paramProvider10, Provider<Logger2> paramProvider11)
  {
    return new VungleProtocolMembersInjector(paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7, paramProvider8, paramProvider9, paramProvider10, paramProvider11);
  }

  @Override
  public final void injectMembers(VungleProtocol paramVungleProtocol)
  {
    // A null protocol is rejected before any provider is called.
    if (paramVungleProtocol == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramVungleProtocol.eventBus = ((EventBus2)this.eventBusProvider.get());
    // Cache and the track-install dispatcher are stored through DoubleCheck.lazy rather than
    // resolved now; every other field gets one instance fetched at injection time.
    paramVungleProtocol.cache = DoubleCheck.lazy(this.cacheProvider);
    // Because this is fetched eagerly, any cost or failure of creating the ReportAdManager happens
    // during this injection rather than when the first report is sent.
    paramVungleProtocol.reportAdManager = ((ReportAdManager)this.reportAdManagerProvider.get());
    paramVungleProtocol.requestConfigDispatcher = ((RequestConfigDispatcher)this.requestConfigDispatcherProvider.get());
    paramVungleProtocol.streamingAdDispatcher = ((StreamingAdDispatcher)this.streamingAdDispatcherProvider.get());
    paramVungleProtocol.sessionEndDispatcher = ((SessionEndDispatcher)this.sessionEndDispatcherProvider.get());
    paramVungleProtocol.sessionStartDispatcher = ((SessionStartDispatcher)this.sessionStartDispatcherProvider.get());
    // VungleProtocol$6 calls get() on this wrapper inside its try block. A failure to create the
    // dispatcher is therefore caught there, logged, and followed by an install retry.
    paramVungleProtocol.trackInstallDispatcher = DoubleCheck.lazy(this.trackInstallDispatcherProvider);
    paramVungleProtocol.unfilledAdDispatcher = ((UnfilledAdDispatcher)this.unfilledAdDispatcherProvider.get());
    // The listener is set after all the dispatchers, so a provider failure anywhere above leaves
    // it unset.
    paramVungleProtocol.adEventListener = ((AdEventListener)this.adEventListenerProvider.get());
    paramVungleProtocol.logger = ((Logger2)this.loggerProvider.get());
  }
}
