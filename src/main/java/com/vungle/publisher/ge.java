/*
 * Injects an en$a from four providers, writing two of the fields through casts to dl$a and jp$a.
 * Field a keeps the provider of en instead of an en. This is needed because gf resolves an en$a
 * eagerly whenever it injects an en, so an eager en lookup here could bounce between the two
 * injectors.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ge implements MembersInjector<en$a> {
  private final Provider<cf> b;
  private final Provider<j$a> c;
  private final Provider<en> d;
  private final Provider<gh$a> e;

  private ge(Provider<cf> b,
      Provider<j$a> c, Provider<en> d,
      Provider<gh$a> e) {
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
  public final void injectMembers(en$a instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((dl$a) instance).d = b.get();
    ((jp$a) instance).e = c.get();
    // the provider itself is stored, not a resolved instance
    instance.a = d;
    instance.b = e.get();
  }

  public static MembersInjector<en$a> a(Provider<cf> b,
      Provider<j$a> c, Provider<en> d,
      Provider<gh$a> e) {
    return new ge(b, c, d,
        e);
  }
}
