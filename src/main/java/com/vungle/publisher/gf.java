/*
 * Injects an en: u through a cast to dl, then c and d by calling their providers right away. An
 * en$a filled by ge holds only a provider of en, so the eager call for d does not re-enter en
 * injection.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class gf implements MembersInjector<en> {
  private final Provider<cf> b;
  private final Provider<eo$a> c;
  private final Provider<en$a> d;

  private gf(Provider<cf> b,
      Provider<eo$a> c, Provider<en$a> d) {
    assert b != null;
    this.b = b;
    assert c != null;
    this.c = c;
    assert d != null;
    this.d = d;
  }

  @Override
  public final void injectMembers(en instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((dl) instance).u = b.get();
    instance.c = c.get();
    instance.d = d.get();
  }

  public static MembersInjector<en> a(Provider<cf> b,
      Provider<eo$a> c, Provider<en$a> d) {
    return new gf(b, c, d);
  }
}
