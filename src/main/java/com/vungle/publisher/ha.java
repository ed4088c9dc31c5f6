/*
 * get() always builds a fresh gy$a, injects it through the wrapped MembersInjector and returns
 * that same object, so callers never share an instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class ha implements InjectionFactory<gy$a> {
  private final MembersInjector<gy$a> b;

  private ha(MembersInjector<gy$a> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final gy$a get() {
    return MembersInjectors.injectMembers(b, new gy$a());
  }

  public static InjectionFactory<gy$a> a(MembersInjector<gy$a> injector) {
    return new ha(injector);
  }
}
