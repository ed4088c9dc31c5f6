/*
 * Sets seven dependency fields on an AndroidDevice, one per provider. The static create method
 * builds the injector with all seven providers, and injectMembers later copies one fresh result
 * from each into the target. The device's no-argument constructor takes no part in this, so an
 * AndroidDevice is fully wired only after injectMembers has run on it.
 */
package com.vungle.publisher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;

import com.vungle.publisher.env.AndroidDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
* Dependency injection generated members injector implementation for
* {@link AndroidDevice}.
*/
public final class AndroidDeviceInjector implements MembersInjector<AndroidDevice> {
  /**
   * Providers are held rather than their values, so every injection asks each provider again.
   */
  private final Provider<ResourceReader> resourceReaderProvider;
  private final Provider<WindowManager> windowManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<EventBus2> eventBusProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<AndroidDevice.DeviceIdStrategy> deviceIdStrategyProvider;
  /**
   * The type alone gives no meaning to this String; its value is whatever the supplying provider
   * returns, and it lands in the device's stringValue field.
   */
  private final Provider<String> stringProvider;

  private AndroidDeviceInjector(Provider<ResourceReader> resourceReaderProvider,
                                Provider<WindowManager> windowManagerProvider,
                                Provider<Context> contextProvider,
                                Provider<EventBus2> eventBusProvider,
                                Provider<SharedPreferences> sharedPreferencesProvider,
                                Provider<AndroidDevice.DeviceIdStrategy> deviceIdStrategyProvider,
                                Provider<String> stringProvider) {

    // Assertions run only when the JVM's assertion flag is on; without it, a null provider is
    // stored and the failure surfaces as a NullPointerException at the first injection.
    assert resourceReaderProvider != null;
    this.resourceReaderProvider = resourceReaderProvider;
    assert windowManagerProvider != null;
    this.windowManagerProvider = windowManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert deviceIdStrategyProvider != null;
    this.deviceIdStrategyProvider = deviceIdStrategyProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  /**
   * Arguments are forwarded positionally to the private constructor; because the seven provider
   * types all differ, passing them in the wrong order fails to compile.
   */
  public static MembersInjector<AndroidDevice> create(Provider<ResourceReader> resourceReaderProvider,
                                                      Provider<WindowManager> windowManagerProvider,
                                                      Provider<Context> contextProvider,
                                                      Provider<EventBus2> eventBusProvider,
                                                      Provider<SharedPreferences> sharedPreferencesProvider,
                                                      Provider<AndroidDevice.DeviceIdStrategy> deviceIdStrategyProvider,
                                                      Provider<String> stringProvider) {
    return new AndroidDeviceInjector(resourceReaderProvider,
      windowManagerProvider,
      contextProvider,
      eventBusProvider,
      sharedPreferencesProvider,
      deviceIdStrategyProvider,
      stringProvider);
  }

  @Override
  public final void injectMembers(AndroidDevice target) {
    // Checked explicitly rather than with assert, so a null target is rejected even when
    // assertions are off.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each line calls get() at injection time; if a provider throws, the fields before it are
    // already set and those after it keep their previous values.
    target.resourceReader = resourceReaderProvider.get();
    target.windowManager = windowManagerProvider.get();
    target.context = contextProvider.get();
    target.eventBus = eventBusProvider.get();
    target.sharedPreferences = sharedPreferencesProvider.get();
    target.deviceIdStrategy = deviceIdStrategyProvider.get();
    // The string value is assigned last, after the device id strategy, following the constructor's
    // parameter order.
    target.stringValue = stringProvider.get();
  }
}
