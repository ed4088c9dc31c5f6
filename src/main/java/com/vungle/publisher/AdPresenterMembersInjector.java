/*
 * Injects an AdPresenter's context and listener, calling each provider once per injection, so
 * every presenter receives whatever listener the provider returns at that moment.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdPresenterMembersInjector implements MembersInjector<AdPresenter> {
  private final Provider<AppContext> contextProvider;
  private final Provider<AdPresenterListener> presenterListenerProvider;

  private AdPresenterMembersInjector(Provider<AppContext> contextProvider, Provider<AdPresenterListener> presenterListenerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert presenterListenerProvider != null;
    this.presenterListenerProvider = presenterListenerProvider;
  }

  public static MembersInjector<AdPresenter> create(Provider<AppContext> contextProvider, Provider<AdPresenterListener> presenterListenerProvider) {
    return new AdPresenterMembersInjector(contextProvider, presenterListenerProvider);
  }

  @Override
  public final void injectMembers(AdPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    // Building the listener through this provider does not build a presenter in return, because
    // AdPresenterListenerMembersInjector stores only the presenter provider.
    instance.listener = presenterListenerProvider.get();
  }
}
