/*
 * Supplies gt$a instances: each get() news one up, passes it through the injector captured by the
 * static factory a, and returns the injected object.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class gv implements InjectionFactory<gt$a> {
  private final MembersInjector<gt$a> b;

  private gv(MembersInjector<gt$a> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final gt$a get() {
    return MembersInjectors.injectMembers(b, new gt$a());
  }

  public static InjectionFactory<gt$a> a(MembersInjector<gt$a> injector) {
    return new gv(injector);
  }
}
