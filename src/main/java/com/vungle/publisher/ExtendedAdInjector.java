/*
 * Fills an ExtendedAdABuilder's dependency fields. create captures seven providers in argument
 * order; injectMembers then reads each one and writes the results into the builder, using the JSON
 * map item provider twice so the builder receives both a main and an extra JSON map item.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedAdInjector
  implements MembersInjector<ExtendedAdABuilder>
{
  /**
   * Set at class load from desiredAssertionStatus; it gates every null check in the constructor.
   */
  private static final boolean $assertionsOff;
  private final Provider<RequestContext> requestContextProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<ReportTarget> reportTargetProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<JsonMapItem> jsonMapItemProvider;
  private final Provider<ExtendedAdAEntryBuilder> entryBuilderProvider;

  static
  {
    $assertionsOff = !ExtendedAdInjector.class.desiredAssertionStatus();
  }

  /**
   * With assertions off, a null provider is accepted here and fails with a NullPointerException
   * only when injectMembers calls get on it.
   */
  private ExtendedAdInjector(Provider<RequestContext> paramProvider, Provider<DeviceInfo> paramProvider1, Provider<Clock> paramProvider2, Provider<ReportTarget> paramProvider3, Provider<PreferenceStore> paramProvider4, Provider<JsonMapItem> paramProvider5, Provider<ExtendedAdAEntryBuilder> paramProvider6)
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
    this.entryBuilderProvider = paramProvider6;
  }

  public static MembersInjector<ExtendedAdABuilder> create(Provider<RequestContext> paramProvider, Provider<DeviceInfo> paramProvider1, Provider<Clock> paramProvider2, Provider<ReportTarget> paramProvider3, Provider<PreferenceStore> paramProvider4, Provider<JsonMapItem> paramProvider5, Provider<ExtendedAdAEntryBuilder> paramProvider6)
  {
    return new ExtendedAdInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6);
  }

  @Override
  public final void injectMembers(ExtendedAdABuilder instance)
  {
    // A null target throws before any provider is consulted.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Assignments run in a fixed order, one provider call each, so a throwing provider leaves
    // later fields unassigned by this call.
    instance.requestContext = ((RequestContext)this.requestContextProvider.get());
    instance.deviceInfo = ((DeviceInfo)this.deviceInfoProvider.get());
    instance.clock = ((Clock)this.clockProvider.get());
    instance.reportTarget = ((ReportTarget)this.reportTargetProvider.get());
    instance.preferenceStore = ((PreferenceStore)this.preferenceStoreProvider.get());
    instance.jsonMapItem = ((JsonMapItem)this.jsonMapItemProvider.get());
    instance.entryBuilder = ((ExtendedAdAEntryBuilder)this.entryBuilderProvider.get());
    // Second call to the JSON map item provider; whether jsonMapItem and extraJsonMapItem end up
    // as the same object depends on that provider.
    instance.extraJsonMapItem = ((JsonMapItem)this.jsonMapItemProvider.get());
  }
}
