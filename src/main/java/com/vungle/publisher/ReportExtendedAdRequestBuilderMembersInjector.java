/*
 * Fills a ReportExtendedAdRequestBuilder with the values buildFor later relies on. These are
 * device info (set through a shared helper), the settings and preference stores, the base URL, the
 * wrapper framework, the user agent and the ExtendedAdReportBuilder. Apart from device info, each
 * value is taken from its provider once, at injection time, and kept on the builder. A builder
 * that has already been injected therefore does not see later changes to what a provider would
 * return.
 */
package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportExtendedAdRequestBuilderMembersInjector
  implements MembersInjector<ReportExtendedAdRequestBuilder>
{
  private final Provider<ExtendedAdReportBuilder> adBuilderProvider;
  /**
   * Two fields share the type Provider<String>: this one feeds baseUrl and userAgentProvider feeds
   * userAgent. Only their constructor positions tell them apart.
   */
  private final Provider<String> baseUrlProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<SettingsStore> settingsStoreProvider;
  private final Provider<String> userAgentProvider;
  private final Provider<WrapperFramework> wrapperFrameworkProvider;

  /**
   * Position four is the base URL and position six the user agent. Swapping these two String
   * providers still compiles, but it puts the user agent into the report URL.
   */
  private ReportExtendedAdRequestBuilderMembersInjector(Provider<DeviceInfo> paramProvider, Provider<SettingsStore> paramProvider1, Provider<PreferenceStore> paramProvider2, Provider<String> paramProvider3, Provider<WrapperFramework> paramProvider4, Provider<String> paramProvider5, Provider<ExtendedAdReportBuilder> paramProvider6)
  {
    assert (paramProvider != null);
    this.deviceInfoProvider = paramProvider;
    assert (paramProvider1 != null);
    this.settingsStoreProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.preferenceStoreProvider = paramProvider2;
    assert (paramProvider3 != null);
    this.baseUrlProvider = paramProvider3;
    assert (paramProvider4 != null);
    this.wrapperFrameworkProvider = paramProvider4;
    assert (paramProvider5 != null);
    this.userAgentProvider = paramProvider5;
    assert (paramProvider6 != null);
    this.adBuilderProvider = paramProvider6;
  }

  public static MembersInjector<ReportExtendedAdRequestBuilder> create(Provider<DeviceInfo> paramProvider, Provider<SettingsStore> paramProvider1, Provider<PreferenceStore> paramProvider2, Provider<String> paramProvider3, Provider<WrapperFramework> paramProvider4, Provider<String> paramProvider5, Provider<ExtendedAdReportBuilder> paramProvider6)
  {
    return new ReportExtendedAdRequestBuilderMembersInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6);
  }

  @Override
  public final void injectMembers(ReportExtendedAdRequestBuilder paramReportExtendedAdRequestBuilder)
  {
    if (paramReportExtendedAdRequestBuilder == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Device info is handed over as the provider itself to the shared RequestBaseInjector helper,
    // which decides when that provider is called.
    RequestBaseInjector.injectDeviceInfo(paramReportExtendedAdRequestBuilder, this.deviceInfoProvider);
    paramReportExtendedAdRequestBuilder.settingsStore = ((SettingsStore)this.settingsStoreProvider.get());
    paramReportExtendedAdRequestBuilder.preferenceStore = ((PreferenceStore)this.preferenceStoreProvider.get());
    paramReportExtendedAdRequestBuilder.baseUrl = ((String)this.baseUrlProvider.get());
    paramReportExtendedAdRequestBuilder.wrapperFramework = ((WrapperFramework)this.wrapperFrameworkProvider.get());
    paramReportExtendedAdRequestBuilder.userAgent = ((String)this.userAgentProvider.get());
    paramReportExtendedAdRequestBuilder.adBuilder = ((ExtendedAdReportBuilder)this.adBuilderProvider.get());
  }
}
