/*
 * Completes an AdRendererListener by filling six fields. Five of them, the context and the
 * configuration, clock, ad view and ad manager listeners, are resolved from their providers at
 * injection time. The AdRenderer field receives its provider for later lookup, and create is the
 * only way to obtain this injector.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdRendererListenerMembersInjector implements MembersInjector<AdRendererListener> {
  private final Provider<AppContext> contextProvider;
  private final Provider<ConfigListener> configListenerProvider;
  private final Provider<ClockListener> clockListenerProvider;
  private final Provider<AdViewListener> adViewListenerProvider;
  private final Provider<AdManagerListener> adManagerListenerProvider;
  private final Provider<AdRenderer> adRendererProvider;

  private AdRendererListenerMembersInjector(Provider<AppContext> contextProvider,
      Provider<ConfigListener> configListenerProvider,
      Provider<ClockListener> clockListenerProvider,
      Provider<AdViewListener> adViewListenerProvider,
      Provider<AdManagerListener> adManagerListenerProvider,
      Provider<AdRenderer> adRendererProvider) {
    // These checks fire only when assertions are enabled. Otherwise a null provider is kept and
    // throws when injectMembers reaches its get call.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configListenerProvider != null;
    this.configListenerProvider = configListenerProvider;
    assert clockListenerProvider != null;
    this.clockListenerProvider = clockListenerProvider;
    assert adViewListenerProvider != null;
    this.adViewListenerProvider = adViewListenerProvider;
    assert adManagerListenerProvider != null;
    this.adManagerListenerProvider = adManagerListenerProvider;
    assert adRendererProvider != null;
    this.adRendererProvider = adRendererProvider;
  }

  public static MembersInjector<AdRendererListener> create(Provider<AppContext> contextProvider,
      Provider<ConfigListener> configListenerProvider,
      Provider<ClockListener> clockListenerProvider,
      Provider<AdViewListener> adViewListenerProvider,
      Provider<AdManagerListener> adManagerListenerProvider,
      Provider<AdRenderer> adRendererProvider) {
    return new AdRendererListenerMembersInjector(contextProvider, configListenerProvider, clockListenerProvider,
        adViewListenerProvider, adManagerListenerProvider, adRendererProvider);
  }

  @Override
  public final void injectMembers(AdRendererListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked in field order, and each get may construct and inject a whole dependency
    // chain. For example, an ad view listener itself resolves a presenter listener.
    instance.context = contextProvider.get();
    instance.configListener = configListenerProvider.get();
    instance.clockListener = clockListenerProvider.get();
    instance.adViewListener = adViewListenerProvider.get();
    instance.adManagerListener = adManagerListenerProvider.get();
    // AdRendererMembersInjector resolves its renderer listener eagerly. Keeping only the provider
    // here stops a renderer listener from demanding a new renderer during its own injection.
    instance.adRenderer = adRendererProvider;
  }
}
