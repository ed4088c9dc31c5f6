/*
 * Fills an AdRequestConfig with device information and a preference store: create captures one
 * provider for each, and every injectMembers call asks both providers for a value and writes them
 * into the config's fields.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdRequestConfigMembersInjector
  implements MembersInjector<AdRequestConfig>
{
  private static final boolean $assertionsOff;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;

  static
  {
    $assertionsOff = !AdRequestConfigMembersInjector.class.desiredAssertionStatus();
  }

  private AdRequestConfigMembersInjector(Provider<DeviceInfo> paramProvider, Provider<PreferenceStore> paramProvider1)
  {
    // Both guards depend on the class assertion status, so with assertions off null providers pass
    // through.
    if (!$assertionsOff && paramProvider == null)
      throw new AssertionError();
    this.deviceInfoProvider = paramProvider;
    if (!$assertionsOff && paramProvider1 == null)
      throw new AssertionError();
    this.preferenceStoreProvider = paramProvider1;
  }

  public static MembersInjector<AdRequestConfig> create(Provider<DeviceInfo> paramProvider, Provider<PreferenceStore> paramProvider1)
  {
    return new AdRequestConfigMembersInjector(paramProvider, paramProvider1);
  }

  @Override
  public final void injectMembers(AdRequestConfig instance)
  {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Device info is fetched and assigned before the preference store; a provider that throws here
    // leaves the second field untouched.
    instance.deviceInfo = ((DeviceInfo)this.deviceInfoProvider.get());
    instance.preferenceStore = ((PreferenceStore)this.preferenceStoreProvider.get());
  }
}
