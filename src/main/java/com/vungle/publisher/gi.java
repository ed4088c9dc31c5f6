/*
 * Returns a newly constructed gh from get() after the stored MembersInjector has injected it; this
 * factory is built only through the static method a, since the constructor is private.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class gi implements InjectionFactory<gh> {
  private final MembersInjector<gh> b;

  private gi(MembersInjector<gh> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final gh get() {
    return MembersInjectors.injectMembers(b, new gh());
  }

  public static InjectionFactory<gh> a(MembersInjector<gh> injector) {
    return new gi(injector);
  }
}
