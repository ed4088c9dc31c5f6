/*
 * Gives an AdListener its notifier source during injection; unlike the other injectors here, it
 * hands over the provider itself rather than an object obtained from it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdListenerInjector implements MembersInjector<AdListener> {
  private final Provider<AdEventNotifier> adEventNotifierProvider;

  private AdListenerInjector(Provider<AdEventNotifier> adEventNotifierProvider) {
    assert adEventNotifierProvider != null;
    this.adEventNotifierProvider = adEventNotifierProvider;
  }

  public static MembersInjector<AdListener> create(Provider<AdEventNotifier> adEventNotifierProvider) {
    return new AdListenerInjector(adEventNotifierProvider);
  }

  @Override
  public final void injectMembers(AdListener target) {
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No get() happens here, so the listener decides when and how often to obtain an
    // AdEventNotifier; each later get() returns whatever the provider yields.
    target.notifier = adEventNotifierProvider;
  }
}
