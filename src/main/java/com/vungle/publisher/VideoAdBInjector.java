/*
 * Populates a VideoAdBBuilder's dependency fields from seven providers that create captures in
 * argument order. Each injectMembers call queries every provider once and writes the result into
 * the field of the same kind, ending with an extended event item; the first six providers have the
 * same types as those in this package's other ad builder injectors.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoAdBInjector
  implements MembersInjector<VideoAdBBuilder>
{
  /**
   * Captured once when the class loads; all seven constructor null checks are skipped while it is
   * true.
   */
  private static final boolean $assertionsOff;
  private final Provider<RequestContext> requestContextProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<ReportTarget> reportTargetProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<JsonMapItem> jsonMapItemProvider;
  private final Provider<ExtendedEventItem> extendedEventItemProvider;

  static
  {
    $assertionsOff = !VideoAdBInjector.class.desiredAssertionStatus();
  }

  /**
   * A null provider accepted with assertions off is only noticed when injectMembers calls get on
   * it, throwing a NullPointerException there.
   */
  private VideoAdBInjector(Provider<RequestContext> paramProvider, Provider<DeviceInfo> paramProvider1, Provider<Clock> paramProvider2, Provider<ReportTarget> paramProvider3, Provider<PreferenceStore> paramProvider4, Provider<JsonMapItem> paramProvider5, Provider<ExtendedEventItem> paramProvider6)
  {
    if (!$assertionsOff && paramProvider == null)
      throw new AssertionError();
    this.requestContextProvider = paramProvider;
    if (!$assertionsOff && paramProvider1 == null)
      throw new AssertionError();
    this.deviceInfoProvider = paramProvider1;
    if (!$assertionsOff && paramProvider2 == null)
      throw new AssertionError();
    this.clockProvider = paramProvider2;
    if (!$assertionsOff && paramProvider3 == null)
      throw new AssertionError();
    this.reportTargetProvider = paramProvider3;
    if (!$assertionsOff && paramProvider4 == null)
      throw new AssertionError();
    this.preferenceStoreProvider = paramProvider4;
    if (!$assertionsOff && paramProvider5 == null)
      throw new AssertionError();
    this.jsonMapItemProvider = paramProvider5;
    if (!$assertionsOff && paramProvider6 == null)
      throw new AssertionError();
    this.extendedEventItemProvider = paramProvider6;
  }

  /**
   * The private constructor leaves this static method as the only way to obtain the injector.
   */
  public static MembersInjector<VideoAdBBuilder> create(Provider<RequestContext> paramProvider, Provider<DeviceInfo> paramProvider1, Provider<Clock> paramProvider2, Provider<ReportTarget> paramProvider3, Provider<PreferenceStore> paramProvider4, Provider<JsonMapItem> paramProvider5, Provider<ExtendedEventItem> paramProvider6)
  {
    return new VideoAdBInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6);
  }

  @Override
  public final void injectMembers(VideoAdBBuilder instance)
  {
    // Null targets are refused before any provider is queried.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Providers are queried in field order; an exception from one stops the method, leaving later
    // fields unassigned by this call.
    instance.requestContext = ((RequestContext)this.requestContextProvider.get());
    instance.deviceInfo = ((DeviceInfo)this.deviceInfoProvider.get());
    instance.clock = ((Clock)this.clockProvider.get());
    instance.reportTarget = ((ReportTarget)this.reportTargetProvider.get());
    instance.preferenceStore = ((PreferenceStore)this.preferenceStoreProvider.get());
    instance.jsonMapItem = ((JsonMapItem)this.jsonMapItemProvider.get());
    instance.extendedEventItem = ((ExtendedEventItem)this.extendedEventItemProvider.get());
  }
}
