/*
 * Wires an AdManagerListener to six dependencies. The context, event bus, the AdContext stored as
 * serviceLocator, the callback listener and the loader listener are resolved through their
 * providers during injection, while the AdManager is passed as its provider so it can be obtained
 * later. The static create method is the only way to build the injector.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdManagerListenerMembersInjector implements MembersInjector<AdManagerListener> {
  private final Provider<AppContext> contextProvider;
  private final Provider<EventBus2> eventBusProvider;
  private final Provider<AdContext> serviceLocatorProvider;
  private final Provider<AdManager> adManagerProvider;
  private final Provider<AdCallbackListener> adCallbackListenerProvider;
  private final Provider<AdLoaderListener> adLoaderListenerProvider;

  private AdManagerListenerMembersInjector(Provider<AppContext> contextProvider, Provider<EventBus2> eventBusProvider,
      Provider<AdContext> serviceLocatorProvider, Provider<AdManager> adManagerProvider,
      Provider<AdCallbackListener> adCallbackListenerProvider, Provider<AdLoaderListener> adLoaderListenerProvider) {
    // These checks run only when the JVM has assertions enabled. Without them a null provider is
    // accepted, and the failure moves to the matching get call in injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert serviceLocatorProvider != null;
    this.serviceLocatorProvider = serviceLocatorProvider;
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;
    assert adCallbackListenerProvider != null;
    this.adCallbackListenerProvider = adCallbackListenerProvider;
    assert adLoaderListenerProvider != null;
    this.adLoaderListenerProvider = adLoaderListenerProvider;
  }

  public static MembersInjector<AdManagerListener> create(Provider<AppContext> contextProvider,
      Provider<EventBus2> eventBusProvider, Provider<AdContext> serviceLocatorProvider,
      Provider<AdManager> adManagerProvider, Provider<AdCallbackListener> adCallbackListenerProvider,
      Provider<AdLoaderListener> adLoaderListenerProvider) {
    return new AdManagerListenerMembersInjector(contextProvider, eventBusProvider, serviceLocatorProvider,
        adManagerProvider, adCallbackListenerProvider, adLoaderListenerProvider);
  }

  @Override
  public final void injectMembers(AdManagerListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The get calls run in field order, from context first to loader listener last. An exception
    // from any of them leaves the earlier fields set and the later ones untouched.
    instance.context = contextProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.serviceLocator = serviceLocatorProvider.get();
    // The provider itself is kept, so no AdManager is requested while this listener is being
    // injected.
    instance.adManager = adManagerProvider;
    instance.adCallbackListener = adCallbackListenerProvider.get();
    instance.adLoaderListener = adLoaderListenerProvider.get();
  }
}
