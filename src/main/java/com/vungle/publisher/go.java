/*
 * Produces a new gm$a per get() call; the object is filled by the wrapped MembersInjector, which
 * must be non-null when assertions are enabled, then returned.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class go implements InjectionFactory<gm$a> {
  private final MembersInjector<gm$a> b;

  private go(MembersInjector<gm$a> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final gm$a get() {
    return MembersInjectors.injectMembers(b, new gm$a());
  }

  public static InjectionFactory<gm$a> a(
      MembersInjector<gm$a> injector) {
    return new go(injector);
  }
}
