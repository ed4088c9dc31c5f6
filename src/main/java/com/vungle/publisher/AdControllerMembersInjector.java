/*
 * Fills the context and listener fields of an existing AdController from two providers, asking
 * each provider for a value on every injection. Instances come only from create, because the
 * constructor is private.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdControllerMembersInjector implements MembersInjector<AdController> {
  private final Provider<AppContext> contextProvider;
  private final Provider<AdControllerListener> listenerProvider;

  private AdControllerMembersInjector(Provider<AppContext> contextProvider, Provider<AdControllerListener> listenerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is kept and
    // fails later, when injectMembers calls get on it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<AdController> create(Provider<AppContext> contextProvider, Provider<AdControllerListener> listenerProvider) {
    return new AdControllerMembersInjector(contextProvider, listenerProvider);
  }

  @Override
  public final void injectMembers(AdController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.listener = listenerProvider.get();
  }
}
