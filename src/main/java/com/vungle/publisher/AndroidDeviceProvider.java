/*
 * Produces AndroidDevice objects on request. Each one is built with its no-argument constructor
 * and then completed by the stored members injector, so every call yields a distinct, newly
 * injected device.
 */
package com.vungle.publisher;

import com.vungle.publisher.env.AndroidDevice;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

/**
 * Dependency injection factory implementation for
 * {@link AndroidDevice} via constructor.
 */
public final class AndroidDeviceProvider implements InjectionFactory<AndroidDevice> {
  private final MembersInjector<AndroidDevice> injector;

  private AndroidDeviceProvider(MembersInjector<AndroidDevice> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public static InjectionFactory<AndroidDevice> create(MembersInjector<AndroidDevice> injector) {
    return new AndroidDeviceProvider(injector);
  }

  @Override
  public final AndroidDevice get() {
    // If the injector throws, the device built in this call is never returned and the exception
    // propagates to the caller of get().
    return MembersInjectors.injectMembers(injector, new AndroidDevice());
  }
}
