/*
 * Wires a Cache with twelve dependencies, one per provider. create takes the twelve providers in a
 * fixed order and hands them to the private constructor; injectMembers later pulls one value from
 * each and assigns it to the matching field. SessionEndRunnable reads the protocol and
 * adEventListener fields of a Cache, so those fields must be set, as this injector does, before
 * such a Runnable runs against it.
 */
package com.vungle.publisher;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionTrackerInjector implements MembersInjector<Cache> {
  /**
   * Each field holds a provider, not a value, so a fresh get() happens on every injection.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AdContext> adContextProvider;
  private final Provider<CacheConfig> cacheConfigProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<EventBus2> eventBusProvider;
  private final Provider<ViewLoader> viewLoaderProvider;
  private final Provider<UrlResolver> urlResolverProvider;
  private final Provider<Logger2> loggerProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<VungleProtocol> protocolProvider;
  private final Provider<AdEventListener> adEventListenerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The twelve providers arrive positionally; because every type differs, passing them in the
   * wrong order fails to compile.
   */
  private SessionTrackerInjector(Provider<Context> contextProvider,
                                 Provider<AdContext> adContextProvider,
                                 Provider<CacheConfig> cacheConfigProvider,
                                 Provider<DeviceInfo> deviceInfoProvider,
                                 Provider<EventBus2> eventBusProvider,
                                 Provider<ViewLoader> viewLoaderProvider,
                                 Provider<UrlResolver> urlResolverProvider,
                                 Provider<Logger2> loggerProvider,
                                 Provider<SettingsManager> settingsManagerProvider,
                                 Provider<VungleProtocol> protocolProvider,
                                 Provider<AdEventListener> adEventListenerProvider,
                                 Provider<SharedPreferences> sharedPreferencesProvider) {
    // These assertions run only when enabled in the JVM; otherwise a null provider is stored and
    // fails with a NullPointerException at the first injectMembers call.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert adContextProvider != null;
    this.adContextProvider = adContextProvider;
    assert cacheConfigProvider != null;
    this.cacheConfigProvider = cacheConfigProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert viewLoaderProvider != null;
    this.viewLoaderProvider = viewLoaderProvider;
    assert urlResolverProvider != null;
    this.urlResolverProvider = urlResolverProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
    assert protocolProvider != null;
    this.protocolProvider = protocolProvider;
    assert adEventListenerProvider != null;
    this.adEventListenerProvider = adEventListenerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Because the constructor is private, this is the only way to build the injector from outside;
   * it simply forwards the arguments.
   */
  public static MembersInjector<Cache> create(Provider<Context> contextProvider,
                                              Provider<AdContext> adContextProvider,
                                              Provider<CacheConfig> cacheConfigProvider,
                                              Provider<DeviceInfo> deviceInfoProvider,
                                              Provider<EventBus2> eventBusProvider,
                                              Provider<ViewLoader> viewLoaderProvider,
                                              Provider<UrlResolver> urlResolverProvider,
                                              Provider<Logger2> loggerProvider,
                                              Provider<SettingsManager> settingsManagerProvider,
                                              Provider<VungleProtocol> protocolProvider,
                                              Provider<AdEventListener> adEventListenerProvider,
                                              Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SessionTrackerInjector(contextProvider,
      adContextProvider,
      cacheConfigProvider,
      deviceInfoProvider,
      eventBusProvider,
      viewLoaderProvider,
      urlResolverProvider,
      loggerProvider,
      settingsManagerProvider,
      protocolProvider,
      adEventListenerProvider,
      sharedPreferencesProvider);
  }

  @Override
  public final void injectMembers(Cache target) {
    // The null check runs before any provider is called, so a null target leaves every provider
    // untouched.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the constructor's parameter order; if one provider throws, the earlier
    // fields stay set and the rest keep their old values.
    target.context = contextProvider.get();
    target.adContext = adContextProvider.get();
    target.cacheConfig = cacheConfigProvider.get();
    target.deviceInfo = deviceInfoProvider.get();
    target.eventBus = eventBusProvider.get();
    target.viewLoader = viewLoaderProvider.get();
    target.urlResolver = urlResolverProvider.get();
    target.logger = loggerProvider.get();
    target.settingsManager = settingsManagerProvider.get();
    // protocol and adEventListener are the two fields SessionEndRunnable uses: the first to send
    // the session end, the second to report an exception from that work.
    target.protocol = protocolProvider.get();
    target.adEventListener = adEventListenerProvider.get();
    // Preferences are assigned last; no field is read back here, so the order matters only for
    // when each provider is called.
    target.sharedPreferences = sharedPreferencesProvider.get();
  }
}
