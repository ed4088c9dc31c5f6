/*
 * Fills a gh's d and e from the pn and py providers in that order, calling each once per
 * injectMembers. A null instance is refused with a NullPointerException before either provider is
 * touched.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class gl implements MembersInjector<gh> {
  private final Provider<pn> b;
  private final Provider<py> c;

  private gl(Provider<pn> b,
      Provider<py> c) {
    assert b != null;
    this.b = b;
    assert c != null;
    this.c = c;
  }

  @Override
  public final void injectMembers(gh instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.d = b.get();
    instance.e = c.get();
  }

  public static MembersInjector<gh> a(Provider<pn> b,
      Provider<py> c) {
    return new gl(b, c);
  }
}
