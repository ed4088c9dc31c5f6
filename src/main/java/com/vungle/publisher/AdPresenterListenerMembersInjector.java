/*
 * Sets an AdPresenterListener's context from its provider and gives it the AdPresenter provider
 * rather than a presenter.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdPresenterListenerMembersInjector implements MembersInjector<AdPresenterListener> {
  private final Provider<AppContext> contextProvider;
  private final Provider<AdPresenter> presenterProvider;

  private AdPresenterListenerMembersInjector(Provider<AppContext> contextProvider, Provider<AdPresenter> presenterProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdPresenterListener> create(Provider<AppContext> contextProvider, Provider<AdPresenter> presenterProvider) {
    return new AdPresenterListenerMembersInjector(contextProvider, presenterProvider);
  }

  @Override
  public final void injectMembers(AdPresenterListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    // AdPresenterMembersInjector resolves its listener eagerly. Handing over only the provider
    // here means injecting a listener never triggers building a presenter, which would in turn
    // build another listener.
    instance.presenter = presenterProvider;
  }
}
