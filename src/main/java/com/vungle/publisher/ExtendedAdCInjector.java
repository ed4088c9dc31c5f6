/*
 * Supplies an ExtendedAdCBuilder with the eight collaborators it reads through its fields. create
 * takes one provider per field in a fixed argument order and keeps them; each injectMembers call
 * pulls a value from every provider and assigns it to the matching builder field. It mirrors the
 * ExtendedAdABuilder injector, but sets a display component builder and no second JSON map item.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedAdCInjector
  implements MembersInjector<ExtendedAdCBuilder>
{
  /**
   * Computed once from the class's assertion status; when true, the constructor's null checks are
   * skipped.
   */
  private static final boolean $assertionsOff;
  private final Provider<RequestContext> requestContextProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<ReportTarget> reportTargetProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<JsonMapItem> jsonMapItemProvider;
  private final Provider<ExtendedAdCEntryBuilder> entryBuilderProvider;
  private final Provider<DisplayComponentBuilder> displayComponentBuilderProvider;

  static
  {
    $assertionsOff = !ExtendedAdCInjector.class.desiredAssertionStatus();
  }

  /**
   * Each provider is null-checked and stored in argument order; with assertions disabled, a null
   * argument is stored and only shows up as a NullPointerException once injectMembers calls get on
   * it.
   */
  private ExtendedAdCInjector(Provider<RequestContext> paramProvider, Provider<DeviceInfo> paramProvider1, Provider<Clock> paramProvider2, Provider<ReportTarget> paramProvider3, Provider<PreferenceStore> paramProvider4, Provider<JsonMapItem> paramProvider5, Provider<ExtendedAdCEntryBuilder> paramProvider6, Provider<DisplayComponentBuilder> paramProvider7)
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
    if (!$assertionsOff && paramProvider7 == null)
      throw new AssertionError();
    this.displayComponentBuilderProvider = paramProvider7;
  }

  /**
   * Static entry point and the only way to build this injector, since the constructor is private.
   */
  public static MembersInjector<ExtendedAdCBuilder> create(Provider<RequestContext> paramProvider, Provider<DeviceInfo> paramProvider1, Provider<Clock> paramProvider2, Provider<ReportTarget> paramProvider3, Provider<PreferenceStore> paramProvider4, Provider<JsonMapItem> paramProvider5, Provider<ExtendedAdCEntryBuilder> paramProvider6, Provider<DisplayComponentBuilder> paramProvider7)
  {
    return new ExtendedAdCInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7);
  }

  @Override
  public final void injectMembers(ExtendedAdCBuilder instance)
  {
    // Rejects a null builder before any provider is queried.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Fields are filled top to bottom, one get per provider; if a provider throws partway, the
    // fields above stay set and those below keep their previous values.
    instance.requestContext = ((RequestContext)this.requestContextProvider.get());
    instance.deviceInfo = ((DeviceInfo)this.deviceInfoProvider.get());
    instance.clock = ((Clock)this.clockProvider.get());
    instance.reportTarget = ((ReportTarget)this.reportTargetProvider.get());
    instance.preferenceStore = ((PreferenceStore)this.preferenceStoreProvider.get());
    instance.jsonMapItem = ((JsonMapItem)this.jsonMapItemProvider.get());
    instance.entryBuilder = ((ExtendedAdCEntryBuilder)this.entryBuilderProvider.get());
    // The display component builder is the one collaborator set here that the ExtendedAdABuilder
    // injector does not set.
    instance.displayComponentBuilder = ((DisplayComponentBuilder)this.displayComponentBuilderProvider.get());
  }
}
