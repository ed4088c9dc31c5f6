/*
 * Builds gh$a objects on demand: get() calls new gh$a() and returns it once
 * MembersInjectors.injectMembers has applied the wrapped injector to it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class gj implements InjectionFactory<gh$a> {
  private final MembersInjector<gh$a> b;

  private gj(MembersInjector<gh$a> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final gh$a get() {
    return MembersInjectors.injectMembers(b, new gh$a());
  }

  public static InjectionFactory<gh$a> a(MembersInjector<gh$a> injector) {
    return new gj(injector);
  }
}
