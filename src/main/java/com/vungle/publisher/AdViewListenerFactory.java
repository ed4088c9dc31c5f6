/*
 * Creates a new AdViewListener on every get call with the no-argument constructor, then lets the
 * stored members injector set its fields through Dagger's MembersInjectors helper, which returns
 * the injected instance.
 */
package com.vungle.publisher;

import dagger.MembersInjector;

import unnamed.InjectionFactory;
import dagger.internal.MembersInjectors;

public final class AdViewListenerFactory implements InjectionFactory<AdViewListener> {
  private final MembersInjector<AdViewListener> membersInjector;

  private AdViewListenerFactory(MembersInjector<AdViewListener> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final AdViewListener get() {
    return MembersInjectors.injectMembers(membersInjector, new AdViewListener());
  }

  public static InjectionFactory<AdViewListener> create(MembersInjector<AdViewListener> membersInjector) {
    return new AdViewListenerFactory(membersInjector);
  }
}
