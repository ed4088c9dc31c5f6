/*
 * Gives an AdView2 its context and listener, resolving both providers on every injection.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdView2MembersInjector implements MembersInjector<AdView2> {
  private final Provider<AppContext> contextProvider;
  private final Provider<AdViewListener> adViewListenerProvider;

  private AdView2MembersInjector(Provider<AppContext> contextProvider, Provider<AdViewListener> adViewListenerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert adViewListenerProvider != null;
    this.adViewListenerProvider = adViewListenerProvider;
  }

  public static MembersInjector<AdView2> create(Provider<AppContext> contextProvider, Provider<AdViewListener> adViewListenerProvider) {
    return new AdView2MembersInjector(contextProvider, adViewListenerProvider);
  }

  @Override
  public final void injectMembers(AdView2 instance) {
    if (instance == null) {
      // A null target is rejected before any provider is called, so no dependency is built for it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    // Getting the listener may build an AdViewListener, whose injector stores only an AdView2
    // provider, so this step does not recurse into constructing another view.
    instance.listener = adViewListenerProvider.get();
  }
}
