/*
 * Fills the injectable fields of an eo$a from twelve providers, and the static factory a is the
 * only way to build this injector. Each injectMembers call queries every provider again rather
 * than caching results. Fields c and g receive providers instead of resolved values, so injecting
 * an eo$a never requires an eo. This matters because gb, when injecting an eo, resolves an eo$a
 * right away.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ga implements MembersInjector<eo$a> {
  private final Provider<cf> b;
  private final Provider<ql> c;
  private final Provider<agt> d;
  private final Provider<String> e;
  private final Provider<ep$a> f;
  private final Provider<jp$b> g;
  private final Provider<eo> h;
  private final Provider<en$a> i;
  private final Provider<bt> j;
  private final Provider<eu$a> k;
  private final Provider<ds$a> l;
  private final Provider<ft$a> m;

  private ga(Provider<cf> b,
      Provider<ql> c, Provider<agt> d,
      Provider<String> e, Provider<ep$a> f,
      Provider<jp$b> g, Provider<eo> h,
      Provider<en$a> i, Provider<bt> j,
      Provider<eu$a> k, Provider<ds$a> l,
      Provider<ft$a> m) {
    // These asserts run only when assertions are enabled with -ea; otherwise a null provider is
    // stored without any check.
    assert b != null;
    this.b = b;
    assert c != null;
    this.c = c;
    assert d != null;
    this.d = d;
    assert e != null;
    this.e = e;
    assert f != null;
    this.f = f;
    assert g != null;
    this.g = g;
    assert h != null;
    this.h = h;
    assert i != null;
    this.i = i;
    assert j != null;
    this.j = j;
    assert k != null;
    this.k = k;
    assert l != null;
    this.l = l;
    assert m != null;
    this.m = m;
  }

  @Override
  public final void injectMembers(eo$a instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((dl$a) instance).d = b.get();
    ((cj$a) instance).a = c.get();
    ((cj$a) instance).b = d.get();
    // the provider itself is stored, not a resolved instance
    instance.c = e;
    // Fields are written in declaration order, so if a provider throws, the fields before it stay
    // set and the rest stay unset.
    instance.e = f.get();
    instance.f = g.get();
    // the provider itself is stored, not a resolved instance
    instance.g = h;
    instance.h = i.get();
    instance.i = j.get();
    instance.j = k.get();
    instance.k = l.get();
    instance.l = m.get();
  }

  public static MembersInjector<eo$a> a(Provider<cf> b,
      Provider<ql> c, Provider<agt> d,
      Provider<String> e, Provider<ep$a> f,
      Provider<jp$b> g, Provider<eo> h,
      Provider<en$a> i, Provider<bt> j,
      Provider<eu$a> k, Provider<ds$a> l,
      Provider<ft$a> m) {
    return new ga(b, c, d,
        e, f, g, h, i,
        j, k, l, m);
  }
}
