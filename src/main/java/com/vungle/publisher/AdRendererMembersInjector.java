/*
 * Populates an AdRenderer with five dependencies, calling each provider once per injection in
 * declaration order: context, configuration listener, the AdContext held as serviceLocator,
 * renderer listener and ad view listener. All five are resolved eagerly, so a renderer is fully
 * wired when injectMembers returns.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdRendererMembersInjector implements MembersInjector<AdRenderer> {
  private final Provider<AppContext> contextProvider;
  private final Provider<ConfigListener> configListenerProvider;
  private final Provider<AdContext> serviceLocatorProvider;
  private final Provider<AdRendererListener> rendererListenerProvider;
  private final Provider<AdViewListener> adViewListenerProvider;

  private AdRendererMembersInjector(Provider<AppContext> contextProvider,
      Provider<ConfigListener> configListenerProvider,
      Provider<AdContext> serviceLocatorProvider,
      Provider<AdRendererListener> rendererListenerProvider,
      Provider<AdViewListener> adViewListenerProvider) {
    // Assertions guard against null providers only when enabled. Without them a null is stored,
    // and the NullPointerException appears at injection time instead.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configListenerProvider != null;
    this.configListenerProvider = configListenerProvider;
    assert serviceLocatorProvider != null;
    this.serviceLocatorProvider = serviceLocatorProvider;
    assert rendererListenerProvider != null;
    this.rendererListenerProvider = rendererListenerProvider;
    assert adViewListenerProvider != null;
    this.adViewListenerProvider = adViewListenerProvider;
  }

  public static MembersInjector<AdRenderer> create(Provider<AppContext> contextProvider,
      Provider<ConfigListener> configListenerProvider,
      Provider<AdContext> serviceLocatorProvider,
      Provider<AdRendererListener> rendererListenerProvider,
      Provider<AdViewListener> adViewListenerProvider) {
    return new AdRendererMembersInjector(contextProvider, configListenerProvider, serviceLocatorProvider,
        rendererListenerProvider, adViewListenerProvider);
  }

  @Override
  public final void injectMembers(AdRenderer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.configListener = configListenerProvider.get();
    instance.serviceLocator = serviceLocatorProvider.get();
    // Resolving the renderer listener here does not create another renderer, because
    // AdRendererListenerMembersInjector gives that listener only an AdRenderer provider.
    instance.rendererListener = rendererListenerProvider.get();
    // This ad view listener is obtained separately from the one the renderer listener receives,
    // and whether they are the same object depends on the provider.
    instance.adViewListener = adViewListenerProvider.get();
  }
}
