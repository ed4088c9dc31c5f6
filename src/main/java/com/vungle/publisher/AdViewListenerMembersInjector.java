/*
 * Wires an AdViewListener with a context and a presenter listener resolved at injection time, plus
 * the AdView2 provider itself, which the listener can call later.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdViewListenerMembersInjector implements MembersInjector<AdViewListener> {
  private final Provider<AppContext> contextProvider;
  private final Provider<AdView2> adViewProvider;
  private final Provider<AdPresenterListener> presenterListenerProvider;

  private AdViewListenerMembersInjector(Provider<AppContext> contextProvider, Provider<AdView2> adViewProvider, Provider<AdPresenterListener> presenterListenerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails when
    // injectMembers calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert adViewProvider != null;
    this.adViewProvider = adViewProvider;
    assert presenterListenerProvider != null;
    this.presenterListenerProvider = presenterListenerProvider;
  }

  public static MembersInjector<AdViewListener> create(Provider<AppContext> contextProvider, Provider<AdView2> adViewProvider, Provider<AdPresenterListener> presenterListenerProvider) {
    return new AdViewListenerMembersInjector(contextProvider, adViewProvider, presenterListenerProvider);
  }

  @Override
  public final void injectMembers(AdViewListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    // Holding the provider keeps injection from building an AdView2. The AdView2 injector resolves
    // its listener eagerly and would otherwise request another listener.
    instance.adView = adViewProvider;
    instance.presenterListener = presenterListenerProvider.get();
  }
}
