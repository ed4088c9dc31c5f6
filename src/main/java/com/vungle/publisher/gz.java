/*
 * Each get() returns a new gy after MembersInjectors.injectMembers applies the wrapped injector to
 * it; the private constructor leaves a as the only way to create this factory.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class gz implements InjectionFactory<gy> {
  private final MembersInjector<gy> b;

  private gz(MembersInjector<gy> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final gy get() {
    return MembersInjectors.injectMembers(b, new gy());
  }

  public static InjectionFactory<gy> a(MembersInjector<gy> injector) {
    return new gz(injector);
  }
}
