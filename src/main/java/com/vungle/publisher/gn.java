/*
 * Hands out a fresh gm on every get(), constructed with new and injected by the MembersInjector
 * given to the static factory a before being returned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class gn implements InjectionFactory<gm> {
  private final MembersInjector<gm> b;

  private gn(MembersInjector<gm> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final gm get() {
    return MembersInjectors.injectMembers(b, new gm());
  }

  public static InjectionFactory<gm> a(MembersInjector<gm> injector) {
    return new gn(injector);
  }
}
