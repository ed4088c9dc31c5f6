/*
 * Creates an en with its no-argument constructor on every get() and passes it through the held
 * MembersInjector, which MembersInjectors.injectMembers runs before handing back that same object.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class gc implements InjectionFactory<en> {
  private final MembersInjector<en> b;

  private gc(MembersInjector<en> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final en get() {
    return MembersInjectors.injectMembers(b, new en());
  }

  public static InjectionFactory<en> a(MembersInjector<en> injector) {
    return new gc(injector);
  }
}
