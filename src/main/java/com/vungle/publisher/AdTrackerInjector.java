/*
 * Fills an AdTracker's adListener, context and sharedPreferences fields from three providers. The
 * constructor is private, so create is the sole entry point, and injectMembers must be applied to
 * an already constructed tracker before those fields are relied on.
 */
package com.vungle.publisher;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdTrackerInjector implements MembersInjector<AdTracker> {
  private final Provider<AdListener> adListenerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private AdTrackerInjector(Provider<AdListener> adListenerProvider,
                     Provider<Context> contextProvider,
                     Provider<SharedPreferences> sharedPreferencesProvider) {
    // Each assert guards one provider, but only when assertions are enabled; the provider fields
    // are final and set once here.
    assert adListenerProvider != null;
    this.adListenerProvider = adListenerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AdTracker> create(Provider<AdListener> adListenerProvider,
                                                  Provider<Context> contextProvider,
                                                  Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdTrackerInjector(adListenerProvider, contextProvider, sharedPreferencesProvider);
  }

  @Override
  public final void injectMembers(AdTracker target) {
    // A null target is rejected with an explicit NullPointerException before any provider is
    // queried, so no provider is called for it.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of these calls fixes the order in which the dependencies are obtained: listener
    // first, then context, then preferences.
    target.adListener = adListenerProvider.get();
    target.context = contextProvider.get();
    target.sharedPreferences = sharedPreferencesProvider.get();
  }
}
