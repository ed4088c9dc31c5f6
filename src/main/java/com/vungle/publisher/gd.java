/*
 * Each get() constructs a new en$a, lets the wrapped MembersInjector fill its fields and returns
 * it; nothing is cached, so two calls never yield the same instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class gd implements InjectionFactory<en$a> {
  private final MembersInjector<en$a> b;

  private gd(MembersInjector<en$a> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final en$a get() {
    return MembersInjectors.injectMembers(b, new en$a());
  }

  public static InjectionFactory<en$a> a(MembersInjector<en$a> injector) {
    return new gd(injector);
  }
}
