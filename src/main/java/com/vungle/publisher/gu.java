/*
 * get() creates a gt with its no-argument constructor, runs the held MembersInjector on it, and
 * returns that instance; no gt is reused across calls.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class gu implements InjectionFactory<gt> {
  private final MembersInjector<gt> b;

  private gu(MembersInjector<gt> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final gt get() {
    return MembersInjectors.injectMembers(b, new gt());
  }

  public static InjectionFactory<gt> a(MembersInjector<gt> injector) {
    return new gu(injector);
  }
}
