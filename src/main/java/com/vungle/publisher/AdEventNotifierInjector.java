/*
 * Fills the eventBus, logger and adImage fields of an already constructed AdEventNotifier from
 * three providers. The constructor is private, so instances come only from create, and
 * injectMembers is applied to each notifier after it has been built.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdEventNotifierInjector implements MembersInjector<AdEventNotifier> {
  private final Provider<EventBus2> eventBusProvider;
  private final Provider<Logger2> loggerProvider;
  private final Provider<AdImage> adImageProvider;

  private AdEventNotifierInjector(Provider<EventBus2> eventBusProvider,
                                  Provider<Logger2> loggerProvider,
                                  Provider<AdImage> adImageProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and the NullPointerException surfaces at the first injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert adImageProvider != null;
    this.adImageProvider = adImageProvider;
  }

  public static MembersInjector<AdEventNotifier> create(Provider<EventBus2> eventBusProvider,
                                                        Provider<Logger2> loggerProvider,
                                                        Provider<AdImage> adImageProvider) {
    return new AdEventNotifierInjector(eventBusProvider, loggerProvider, adImageProvider);
  }

  @Override
  public final void injectMembers(AdEventNotifier target) {
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called afresh on every injection, so whether notifiers share one bus, logger or
    // image depends on what each provider returns.
    target.eventBus = eventBusProvider.get();
    target.logger = loggerProvider.get();
    target.adImage = adImageProvider.get();
  }
}
