/*
 * Injects a gm, first u through a cast to dl and then j from the gm$a provider. A gm$a built by gp
 * receives a provider of gm rather than a gm, so this eager get() does not recurse back into gm
 * injection.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class gq implements MembersInjector<gm> {
  private final Provider<cf> b;
  private final Provider<gm$a> c;

  private gq(Provider<cf> b,
      Provider<gm$a> c) {
    assert b != null;
    this.b = b;
    assert c != null;
    this.c = c;
  }

  @Override
  public final void injectMembers(gm instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((dl) instance).u = b.get();
    instance.j = c.get();
  }

  public static MembersInjector<gm> a(Provider<cf> b,
      Provider<gm$a> c) {
    return new gq(b, c);
  }
}
