/*
 * Injects a gt by writing fields a, b and c from three providers in that order, each through a
 * cast to dx. Java binds field names by static type, so the cast makes each write land on the
 * field dx declares, even if gt declares one with the same name.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class gx implements MembersInjector<gt> {
  private final Provider<cf> b;
  private final Provider<dx$c> c;
  private final Provider<agt> d;

  private gx(Provider<cf> b,
      Provider<dx$c> c, Provider<agt> d) {
    assert b != null;
    this.b = b;
    assert c != null;
    this.c = c;
    assert d != null;
    this.d = d;
  }

  @Override
  public final void injectMembers(gt instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((dx) instance).a = b.get();
    ((dx) instance).b = c.get();
    ((dx) instance).c = d.get();
  }

  public static MembersInjector<gt> a(Provider<cf> b,
      Provider<dx$c> c, Provider<agt> d) {
    return new gx(b, c, d);
  }
}
