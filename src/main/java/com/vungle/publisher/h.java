/*
 * Creates a$c instances on request, constructing each with new and letting the stored
 * MembersInjector populate it before get() returns it.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class h implements InjectionFactory<a$c> {
  private final MembersInjector<a$c> b;

  private h(MembersInjector<a$c> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final a$c get() {
    return MembersInjectors.injectMembers(b, new a$c());
  }

  public static InjectionFactory<a$c> a(MembersInjector<a$c> injector) {
    return new h(injector);
  }
}
