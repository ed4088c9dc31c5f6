/*
 * Sets the loader and controller-listener fields of an AdLoaderListener. The controller listener
 * is resolved at injection time, while the loader field receives the provider itself.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdLoaderListenerMembersInjector implements MembersInjector<AdLoaderListener> {
  private final Provider<AdLoader> loaderProvider;
  private final Provider<AdControllerListener> adManagerListenerProvider;

  private AdLoaderListenerMembersInjector(Provider<AdLoader> loaderProvider, Provider<AdControllerListener> adManagerListenerProvider) {
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert adManagerListenerProvider != null;
    this.adManagerListenerProvider = adManagerListenerProvider;
  }

  public static MembersInjector<AdLoaderListener> create(Provider<AdLoader> loaderProvider, Provider<AdControllerListener> adManagerListenerProvider) {
    return new AdLoaderListenerMembersInjector(loaderProvider, adManagerListenerProvider);
  }

  @Override
  public final void injectMembers(AdLoaderListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Storing the Provider rather than calling get means no AdLoader is built here.
    // AdLoaderMembersInjector builds its listener eagerly, so resolving eagerly on both sides,
    // with providers that create new objects, would make each injection create the other again
    // without end.
    instance.loader = loaderProvider;
    instance.adManagerListener = adManagerListenerProvider.get();
  }
}
