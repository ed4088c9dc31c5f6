/*
 * Injects a gh$a by giving field a the provider of gh itself, so no gh is built during this
 * injection. Each later get() on that field asks the provider anew.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class gk implements MembersInjector<gh$a> {
  private final Provider<gh> b;

  private gk(Provider<gh> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final void injectMembers(gh$a instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // the provider itself is stored, not a resolved instance
    instance.a = b;
  }

  public static MembersInjector<gh$a> a(Provider<gh> b) {
    return new gk(b);
  }
}
