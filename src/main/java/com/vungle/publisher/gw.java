/*
 * Injects a gt$a by resolving the gt provider right away into field a. Because gx asks for no gt$a
 * when injecting a gt, this pair, unlike eo, en and gm, resolves its partner eagerly.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class gw implements MembersInjector<gt$a> {
  private final Provider<gt> b;

  private gw(Provider<gt> b) {
    assert b != null;
    this.b = b;
  }

  @Override
  public final void injectMembers(gt$a instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.a = b.get();
  }

  public static MembersInjector<gt$a> a(Provider<gt> b) {
    return new gw(b);
  }
}
