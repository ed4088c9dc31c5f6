/*
 * Supplies a SettingsHelper with its event bus: injectMembers rejects a null target, then takes
 * one EventBus2 from the provider and stores it in the helper's eventBus field.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsHelperInjector implements MembersInjector<SettingsHelper> {
  private final Provider<EventBus2> eventBusProvider;

  private SettingsHelperInjector(Provider<EventBus2> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SettingsHelper> create(Provider<EventBus2> eventBusProvider) {
    return new SettingsHelperInjector(eventBusProvider);
  }

  @Override
  public final void injectMembers(SettingsHelper target) {
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The bus is fetched on each injection, so whether helpers share it depends on what the
    // provider returns.
    target.eventBus = eventBusProvider.get();
  }
}
