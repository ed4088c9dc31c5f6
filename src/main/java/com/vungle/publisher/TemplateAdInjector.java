/*
 * Wires a TemplateAdBuilder with the seven objects it reads from its fields. create stores one
 * provider per field in a fixed argument order, and each injectMembers call fetches a value from
 * every provider and assigns it to the matching builder field. Its fields match the first six of
 * the ExtendedAdABuilder injector, with a template component builder in place of the entry
 * builder.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateAdInjector
  implements MembersInjector<TemplateAdBuilder>
{
  /**
   * Decided once at class load; when true the constructor performs no null checks.
   */
  private static final boolean $assertionsOff;
  private final Provider<RequestContext> requestContextProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<ReportTarget> reportTargetProvider;
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<JsonMapItem> jsonMapItemProvider;
  private final Provider<TemplateComponentBuilder> templateComponentBuilderProvider;

  static
  {
    $assertionsOff = !TemplateAdInjector.class.desiredAssertionStatus();
  }

  /**
   * Providers are checked and stored one by one; a null slipping through with assertions off
   * surfaces as a NullPointerException when injectMembers calls get on it.
   */
  private TemplateAdInjector(Provider<RequestContext> paramProvider, Provider<DeviceInfo> paramProvider1, Provider<Clock> paramProvider2, Provider<ReportTarget> paramProvider3, Provider<PreferenceStore> paramProvider4, Provider<JsonMapItem> paramProvider5, Provider<TemplateComponentBuilder> paramProvider6)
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
    this.templateComponentBuilderProvider = paramProvider6;
  }

  public static MembersInjector<TemplateAdBuilder> create(Provider<RequestContext> paramProvider, Provider<DeviceInfo> paramProvider1, Provider<Clock> paramProvider2, Provider<ReportTarget> paramProvider3, Provider<PreferenceStore> paramProvider4, Provider<JsonMapItem> paramProvider5, Provider<TemplateComponentBuilder> paramProvider6)
  {
    return new TemplateAdInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6);
  }

  @Override
  public final void injectMembers(TemplateAdBuilder instance)
  {
    // Fails before any provider runs if the target is null.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Assignment order is fixed; should a provider throw, fields after it are left as they were.
    instance.requestContext = ((RequestContext)this.requestContextProvider.get());
    instance.deviceInfo = ((DeviceInfo)this.deviceInfoProvider.get());
    instance.clock = ((Clock)this.clockProvider.get());
    instance.reportTarget = ((ReportTarget)this.reportTargetProvider.get());
    instance.preferenceStore = ((PreferenceStore)this.preferenceStoreProvider.get());
    instance.jsonMapItem = ((JsonMapItem)this.jsonMapItemProvider.get());
    // A new get call on every injection, so reuse of the template component builder across ads is
    // up to its provider.
    instance.templateComponentBuilder = ((TemplateComponentBuilder)this.templateComponentBuilderProvider.get());
  }
}
