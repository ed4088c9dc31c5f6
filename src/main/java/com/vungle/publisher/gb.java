/*
 * Injects an eo: two fields through casts, then w from the eo$a provider, which is resolved at
 * once. When that eo$a is filled by ga it keeps only a provider of eo, so this lookup does not
 * re-enter eo injection.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class gb implements MembersInjector<eo> {
  private final Provider<cf> b;
  private final Provider<ql> c;
  private final Provider<eo$a> d;

  private gb(Provider<cf> b,
      Provider<ql> c, Provider<eo$a> d) {
    assert b != null;
    this.b = b;
    assert c != null;
    this.c = c;
    assert d != null;
    this.d = d;
  }

  @Override
  public final void injectMembers(eo instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((dl) instance).u = b.get();
    ((jk) instance).C = c.get();
    instance.w = d.get();
  }

  public static MembersInjector<eo> a(Provider<cf> b,
      Provider<ql> c, Provider<eo$a> d) {
    return new gb(b, c, d);
  }
}
