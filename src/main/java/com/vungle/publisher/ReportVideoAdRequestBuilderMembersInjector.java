/*
 * Fills a ReportVideoAdRequestBuilder with the values its buildFor uses. These are device info
 * (set through a shared helper), the settings and preference stores, the base URL, the wrapper
 * framework, the user agent and the VideoAdReportBuilder. Apart from device info, each value is
 * fetched from its provider once, during injection, and stored on the builder. The only difference
 * from the extended-ad injector is the type of report builder it supplies.
 */
package com.vungle.publisher;

import com.vungle.publisher.env.WrapperFramework;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportVideoAdRequestBuilderMembersInjector
  implements MembersInjector<ReportVideoAdRequestBuilder>
{
  private final Provider<VideoAdReportBuilder> adBuilderProvider;
  /**
   * This Provider<String> and userAgentProvider have the same type, so only the constructor order
   * keeps the base URL and the user agent from being mixed up.
   */
  private final Provider<String> baseUrlProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<SettingsStore> settingsStoreProvider;
  private final Provider<String> userAgentProvider;
  private final Provider<WrapperFramework> wrapperFrameworkProvider;

  /**
   * Position four is the base URL and position six the user agent. Passing them the other way
   * round compiles, but it builds report URLs from the user agent.
   */
  private ReportVideoAdRequestBuilderMembersInjector(Provider<DeviceInfo> paramProvider, Provider<SettingsStore> paramProvider1, Provider<PreferenceStore> paramProvider2, Provider<String> paramProvider3, Provider<WrapperFramework> paramProvider4, Provider<String> paramProvider5, Provider<VideoAdReportBuilder> paramProvider6)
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

  public static MembersInjector<ReportVideoAdRequestBuilder> create(Provider<DeviceInfo> paramProvider, Provider<SettingsStore> paramProvider1, Provider<PreferenceStore> paramProvider2, Provider<String> paramProvider3, Provider<WrapperFramework> paramProvider4, Provider<String> paramProvider5, Provider<VideoAdReportBuilder> paramProvider6)
  {
    return new ReportVideoAdRequestBuilderMembersInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6);
  }

  @Override
  public final void injectMembers(ReportVideoAdRequestBuilder paramReportVideoAdRequestBuilder)
  {
    if (paramReportVideoAdRequestBuilder == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Device info goes to the RequestBaseInjector helper as the provider itself, so that helper
    // decides when the provider is called.
    RequestBaseInjector.injectDeviceInfo(paramReportVideoAdRequestBuilder, this.deviceInfoProvider);
    paramReportVideoAdRequestBuilder.settingsStore = ((SettingsStore)this.settingsStoreProvider.get());
    paramReportVideoAdRequestBuilder.preferenceStore = ((PreferenceStore)this.preferenceStoreProvider.get());
    paramReportVideoAdRequestBuilder.baseUrl = ((String)this.baseUrlProvider.get());
    paramReportVideoAdRequestBuilder.wrapperFramework = ((WrapperFramework)this.wrapperFrameworkProvider.get());
    paramReportVideoAdRequestBuilder.userAgent = ((String)this.userAgentProvider.get());
    paramReportVideoAdRequestBuilder.adBuilder = ((VideoAdReportBuilder)this.adBuilderProvider.get());
  }
}
