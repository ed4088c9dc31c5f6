/*
 * Injects a gm$a: d through a cast to dl$a, then a and b resolved from their providers, and
 * finally c set to the gm provider itself. gq resolves a gm$a for every gm it injects, so
 * deferring the gm lookup here keeps the two injectors from calling into each other.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class gp implements MembersInjector<gm$a> {
  private final Provider<cf> b;
  private final Provider<pn> c;
  private final Provider<pv> d;
  private final Provider<gm> e;

  private gp(Provider<cf> b,
      Provider<pn> c, Provider<pv> d,
      Provider<gm> e) {
    assert b != null;
    this.b = b;
    assert c != null;
    this.c = c;
    assert d != null;
    this.d = d;
    assert e != null;
    this.e = e;
  }

  @Override
  public final void injectMembers(gm$a instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((dl$a) instance).d = b.get();
    instance.a = c.get();
    instance.b = d.get();
    // the provider itself is stored, not a resolved instance
    instance.c = e;
  }

  public static MembersInjector<gm$a> a(Provider<cf> b,
      Provider<pn> c, Provider<pv> d,
      Provider<gm> e) {
    return new gp(b, c, d,
        e);
  }
}
