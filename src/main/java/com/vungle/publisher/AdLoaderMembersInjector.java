/*
 * Gives each AdLoader its listener by calling the AdLoaderListener provider once per injection, so
 * the listener exists as soon as injection returns.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdLoaderMembersInjector implements MembersInjector<AdLoader> {
  private final Provider<AdLoaderListener> loaderListenerProvider;

  private AdLoaderMembersInjector(Provider<AdLoaderListener> loaderListenerProvider) {
    assert loaderListenerProvider != null;
    this.loaderListenerProvider = loaderListenerProvider;
  }

  public static MembersInjector<AdLoader> create(Provider<AdLoaderListener> loaderListenerProvider) {
    return new AdLoaderMembersInjector(loaderListenerProvider);
  }

  @Override
  public final void injectMembers(AdLoader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This get may build and inject a new AdLoaderListener. Its injector stores only a loader
    // provider, so this call does not loop back into creating a loader.
    instance.listener = loaderListenerProvider.get();
  }
}
