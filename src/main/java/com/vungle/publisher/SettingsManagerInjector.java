/*
 * Completes a SettingsManager by setting its event bus, logger, helper and shared preferences from
 * four providers. create forwards those providers to the private constructor, and injectMembers,
 * called on an existing manager, takes one value from each in that order.
 */
package com.vungle.publisher;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsManagerInjector implements MembersInjector<SettingsManager> {
  private final Provider<EventBus2> eventBusProvider;
  private final Provider<Logger2> loggerProvider;
  /**
   * The helper comes through a provider like the other dependencies, so whether each manager gets
   * its own SettingsHelper depends on what that provider returns.
   */
  private final Provider<SettingsHelper> settingsHelperProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private SettingsManagerInjector(Provider<EventBus2> eventBusProvider,
                     Provider<Logger2> loggerProvider,
                     Provider<SettingsHelper> settingsHelperProvider,
                     Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts are active only when the JVM enables assertions; without them a null provider
    // is stored and fails later at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert settingsHelperProvider != null;
    this.settingsHelperProvider = settingsHelperProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SettingsManager> create(Provider<EventBus2> eventBusProvider,
                                                  Provider<Logger2> loggerProvider,
                                                  Provider<SettingsHelper> settingsHelperProvider,
                                                  Provider<SharedPreferences> sharedPreferencesProvider) {
    // Arguments must stay in the constructor's parameter order; since the four provider types
    // differ, a reordering is a compile error.
    return new SettingsManagerInjector(eventBusProvider, loggerProvider, settingsHelperProvider, sharedPreferencesProvider);
  }

  @Override
  public final void injectMembers(SettingsManager target) {
    // The explicit check rejects a null target even when assertions are disabled, before any
    // provider is called.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If any get() throws, the fields set before it remain assigned and the later ones are left
    // unchanged.
    target.eventBus = eventBusProvider.get();
    target.logger = loggerProvider.get();
    target.helper = settingsHelperProvider.get();
    target.sharedPreferences = sharedPreferencesProvider.get();
  }
}
