/*
 * Creates a fresh AdListener on each get() and runs the stored members injector on it before the
 * instance is returned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdListenerProvider implements InjectionFactory<AdListener> {
  private final MembersInjector<AdListener> injector;

  private AdListenerProvider(MembersInjector<AdListener> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public static InjectionFactory<AdListener> create(MembersInjector<AdListener> injector) {
    return new AdListenerProvider(injector);
  }

  @Override
  public final AdListener get() {
    // The injector rejects a null target, but the object passed here is always newly constructed;
    // no instance is cached between calls.
    return MembersInjectors.injectMembers(injector, new AdListener());
  }
}
